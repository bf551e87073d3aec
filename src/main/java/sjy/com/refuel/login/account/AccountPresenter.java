/*
 * Requests a random key and resets a password for an AccountView. Each method subscribes to an
 * ApiClient call through subscribeData, gives a ret of 0 to a view callback and any other ret to
 * ErrorCode.getErrorMessage, then adds the Disposable to rxManager. Transport failures are handled
 * differently in the two methods: fetchRandomCode leaves them to ErrorConsumer's own handling,
 * while resetPassword shows the text built by ErrorHandler.
 */
package sjy.com.refuel.login.account;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetRandom;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class AccountPresenter extends AccountContract.AccountBasePresenter {


    //获取验证码
    public void fetchRandomCode(String type, String phone, String user_id) {
        // type, phone and user_id are passed to getRandomKey unchanged, and a ret of 0 hands the
        // whole RetRandom to showRandomResult.
        Disposable disposable = subscribeData(ApiClient.getService().getRandomKey(type, phone, user_id),
                new Consumer<RetRandom>() {
                    @Override
                    public void accept(RetRandom result) throws Exception {
                        if (result.getRet() == 0) {
                            view.showRandomResult(result);
                        } else {
                            view.showMessage(ErrorCode.getErrorMessage(result.getRet()));
                        }

                    }

                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable error) throws Exception {
                        // No ErrorHandler message is built here, so unlike resetPassword nothing
                        // from this method itself reaches the view on a transport failure.
                        super.handleError(error);
                    }
                });
        // The subscription is registered in rxManager together with the presenter's other
        // subscriptions.
        rxManager.add(disposable);
    }


    public void resetPassword(String phone, String password, String code) {
        // The service takes the code before the password, so this call reorders the method's
        // (phone, password, code) arguments into (phone, code, password). Swapping them back here
        // would send the code in the password position.
        Disposable disposable = subscribeData(ApiClient.getService().resetPassword(phone, code, password),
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
                        String message = new ErrorHandler<>(error, view).getErrorMessage();
                        // The message is shown only when isNotEmpty(message) returns true. Otherwise the
                        // error produces no visible output.
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }

}
