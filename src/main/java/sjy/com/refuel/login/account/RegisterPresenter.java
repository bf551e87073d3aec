/*
 * Drives registration for a RegisterView. requestCode asks the server to send a code, register
 * submits the account with both password fields and the code, and showMessage uploads a device
 * token. The first two methods hand a ret of 0 to the view and turn other codes into ErrorCode
 * messages, with transport errors filtered through ErrorHandler. The token upload ignores every
 * outcome. Each Disposable is added to rxManager.
 */
package sjy.com.refuel.login.account;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetLogin;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class RegisterPresenter extends RegisterContract.RegisterBasePresenter {


    /**
     * Only sends the string to updateDeviceToken. The empty callbacks mean the view hears nothing,
     * whether the upload succeeds or fails.
     */
    public void showMessage(String verification) {
        Disposable disposable = subscribeData(ApiClient.getService().updateDeviceToken(verification),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret result) throws Exception {
                    }


                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable error) throws Exception {

                    }
                });
        rxManager.add(disposable);
    }

    public void register(String account, String password_1, String password_2, String verification) {
        // Registration goes through loginByTelephone with password_1 and password_2 passed
        // separately. Success is reported with the returned RetLogin through showLoginResult, not
        // through showResult.
        Disposable disposable = subscribeData(ApiClient.getService().loginByTelephone(account, password_1, password_2, verification),
                new Consumer<RetLogin>() {
                    @Override
                    public void accept(RetLogin result) throws Exception {
                        if (result.getRet() == 0) {
                            view.showLoginResult(result);
                        } else {
                            view.showMessage(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }


                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable error) throws Exception {
                        // Transport errors reach the view only if isNotEmpty(message) returns true.
                        String message = new ErrorHandler<>(error, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }


    public void requestCode(String phone) {
        // A successful code request is reported through the general showResult callback, which is
        // separate from the registration result.
        Disposable disposable = subscribeData(ApiClient.getService().getTelephoneCode(phone),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret result) throws Exception {
                        if (result.getRet() == 0) {
                            view.showResult(result);
                        } else {
                            view.showMessage(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }


                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable error) throws Exception {
                        // ErrorHandler receives the view along with the error. If the derived
                        // message is empty, nothing is shown.
                        String message = new ErrorHandler<>(error, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }

}
