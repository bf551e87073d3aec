/*
 * Changes the password for a phone number through updatePassword and reports to a ResetView. A ret
 * of 0 goes to showResult, any other ret produces one fixed message, and transport errors show the
 * ErrorHandler text when it is non-empty.
 */
package sjy.com.refuel.login.account;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class ResetPresenter extends ResetContract.ResetBasePresenter {

    public void modifyPassword(String phone, String password) {
        // phone and password are passed straight through, and no verification code is sent with
        // this request.
        Disposable disposable = subscribeData(ApiClient.getService().updatePassword(phone, password),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret result) throws Exception {
                        if (result.getRet() == 0) {
                            view.showResult(result);
                        } else {
                            // Every nonzero ret produces this same text. No ErrorCode lookup is
                            // made, so the server's specific code never reaches the view.
                            view.showMessage("修改密码失败");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable error) throws Exception {
                        // Shown only when InputValidator.isNotEmpty(message) returns true.
                        String message = new ErrorHandler<>(error, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }
}
