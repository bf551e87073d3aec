package syc.com.login.presenter;

import com.common.model.vo.RetLogin;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

/**
 * 手机号+密码登录（auth/by_password），登录后上传推送 token（user/update_device_token）
 */
public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    public void login(String phone, String pwd) {
        Disposable disposable = subscribeData(ApiClient.getService().userLogin(phone, pwd),
                new Consumer<RetLogin>() {
                    @Override
                    public void accept(RetLogin result) throws Exception {
                        if (result.getCode() == 200) {
                            view.onLoginSuccess(result);
                        } else {
                            view.onLoginFailed(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable error) throws Exception {
                        String message = new ErrorHandler<>(error, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.onLoginFailed(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }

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
}
