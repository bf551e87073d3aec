/*
 * Logs in with phone and password, and separately uploads a push token. login forwards the
 * RetLogin reply only when its code is 200. Any other code sends ErrorCode's text for the reply's
 * ret value through fail to onLoginFailed. Nothing in this class calls uploadDeviceToken, so the
 * caller decides when it runs relative to login.
 */
package syc.com.login.presenter;

import com.common.model.vo.RetLogin;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

/**
 * 手机号+密码登录（auth/by_password），登录后上传推送 token（user/update_device_token）
 */
public class LoginPresenter extends RespBodyPresenter<LoginContract.LoginView> {

    public void login(String phone, String pwd) {
        subscribe(ApiClient.getService().userLogin(phone, pwd),
                new Consumer<RetLogin>() {
                    @Override
                    public void accept(RetLogin result) throws Exception {
                        // Success is decided by code alone, while the failure text is built from
                        // ret. For example, a reply with code 401 reaches onLoginFailed.
                        if (result.getCode() == 200) {
                            view.onLoginSuccess(result);
                        } else {
                            fail(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }
                });
    }

    /**
     * Both the result and any error are discarded, so the view is never told how this call ended.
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
        // The subscription is handed to rxManager, the presenter's holder; this class keeps no
        // other reference to it.
        rxManager.add(disposable);
    }

    @Override
    protected void fail(String message) {
        view.onLoginFailed(message);
    }
}
