/*
 * Sends a phone verification code and then changes the password for a PasswordView. Both methods
 * subscribe through subscribeData, pass a ret of 0 to their own view callback and turn other codes
 * into ErrorCode messages. They filter transport errors through ErrorHandler and add the
 * Disposable to rxManager. The change uses the same resetPassword service call as
 * AccountPresenter.
 */
package sjy.com.refuel.login.account;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class PasswordPresenter extends PasswordContract.PasswordBasePresenter {



    /**
     * Asks getTelephoneCode to send a code to phone. The presenter keeps no code value; the view
     * later passes the code it receives from the user to updatePassword.
     */
    public void verifyCode(String phone) {
        // On ret 0, sending a code reports through showVerifyResult.
        Disposable disposable = subscribeData(ApiClient.getService().getTelephoneCode(phone),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret result) throws Exception {
                        if (result.getRet() == 0) {
                            view.showVerifyResult(result);
                        } else {
                            view.showMessage(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable error) throws Exception {
                        // ErrorHandler builds the text from the throwable. It is shown only if
                        // InputValidator.isNotEmpty(message) returns true.
                        String message = new ErrorHandler<>(error, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        // The Disposable is kept in rxManager with the presenter's other subscriptions.
        rxManager.add(disposable);
    }


    /**
     * The view supplies (phone, password, sms), and the next call rearranges these into the
     * service's (phone, sms, password) order. Changing that order would send the code in the
     * password position.
     */
    public void updatePassword(String phone, String password, String sms) {
        // On ret 0, updating the password reports through showChangeResult.
        Disposable disposable = subscribeData(ApiClient.getService().resetPassword(phone, sms, password),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret result) throws Exception {
                        if (result.getRet() == 0) {
                            view.showChangeResult(result);
                        } else {
                            view.showMessage(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }

                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable error) throws Exception {
                        String message = new ErrorHandler<>(error, view).getErrorMessage();
                        // This uses the same filter as verifyCode: a failure whose derived message
                        // is empty leaves the view unchanged.
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }
}
