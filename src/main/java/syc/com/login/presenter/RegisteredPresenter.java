package syc.com.login.presenter;

import com.common.model.vo.RespBody;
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
 * 短信验证码（auth/get_telephone_code）与验证码注册（auth/by_telephone，注册后即登录）
 */
public class RegisteredPresenter extends BasePresenter<RegisteredContract.RegisteredView> {

    public void sendValidationCode(String phone) {
        Disposable disposable = subscribeData(ApiClient.getService().getTelephoneCode(phone),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret result) throws Exception {
                        if (result.getRet() == 0) {
                            view.onCodeSent(new RespBody());
                        } else {
                            view.onError(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable error) throws Exception {
                        String message = new ErrorHandler<>(error, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.onError(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }

    public void register(String phone, String code, String pwd, String invite) {
        Disposable disposable = subscribeData(ApiClient.getService().userRegister(phone, code, pwd, invite),
                new Consumer<RetLogin>() {
                    @Override
                    public void accept(RetLogin result) throws Exception {
                        if (result.getCode() == 200) {
                            view.onRegisterSuccess(result);
                        } else {
                            view.onError(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable error) throws Exception {
                        String message = new ErrorHandler<>(error, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.onError(message);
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
