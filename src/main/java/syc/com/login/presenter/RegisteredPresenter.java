/*
 * Handles registration: requesting an SMS code, registering with phone, code, password and invite,
 * and uploading a push token. The code request succeeds on ret 0 and answers with a new, empty
 * RespBody. Registration succeeds on code 200 and forwards the whole RetLogin. The three calls
 * share no state, so the page decides their order.
 */
package syc.com.login.presenter;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetLogin;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

/**
 * 短信验证码（auth/get_telephone_code）与验证码注册（auth/by_telephone，注册后即登录）
 */
public class RegisteredPresenter extends RespBodyPresenter<RegisteredContract.RegisteredView> {

    public void sendValidationCode(String phone) {
        subscribe(ApiClient.getService().getTelephoneCode(phone),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret result) throws Exception {
                        // A ret of 0 means the code was sent. Any other ret becomes ErrorCode's
                        // message for it and reaches onError.
                        if (result.getRet() == 0) {
                            view.onCodeSent(new RespBody());
                        } else {
                            fail(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }
                });
    }

    public void register(String phone, String code, String pwd, String invite) {
        subscribe(ApiClient.getService().userRegister(phone, code, pwd, invite),
                new Consumer<RetLogin>() {
                    @Override
                    public void accept(RetLogin result) throws Exception {
                        // Only code 200 forwards the reply; ret is read only to build the failure
                        // message.
                        if (result.getCode() == 200) {
                            view.onRegisterSuccess(result);
                        } else {
                            fail(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }
                });
    }

    /**
     * Neither success nor error reaches the view. The disposable is handed to rxManager.
     */
    public void uploadDeviceToken(String token) {
        Disposable disposable = subscribeData(ApiClient.getService().updateDeviceToken(token),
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

    /**
     * Every failure in this presenter, from either request, ends in the view's single onError.
     */
    @Override
    protected void fail(String message) {
        view.onError(message);
    }
}
