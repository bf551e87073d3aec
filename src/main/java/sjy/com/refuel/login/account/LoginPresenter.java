/*
 * Runs a password login and a device-token upload against ApiClient for a LoginView. login passes
 * a ret of 0 to showLoginResult and turns any other ret into an ErrorCode message, while transport
 * errors go through ErrorHandler. The token upload discards both its reply and any error. Both
 * subscriptions are added to rxManager.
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

public class LoginPresenter extends LoginContract.LoginBasePresenter {


    public void showMessage(String verification) {
        // Only uploads the given string through updateDeviceToken. Both callbacks are empty, so
        // neither the reply nor an error reaches the view.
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


    public void login(String userName, String password) {
        // userName and password go to loginByPassword in that order, and the full RetLogin reaches
        // the view only when ret is 0.
        Disposable disposable = subscribeData(ApiClient.getService().loginByPassword(userName, password),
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
                        // The error text is shown only when isNotEmpty(message) returns true.
                        String message = new ErrorHandler<>(error, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }

}
