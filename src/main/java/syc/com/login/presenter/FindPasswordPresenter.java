package syc.com.login.presenter;

import com.common.model.vo.RespBody;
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
 * 短信验证码（auth/get_telephone_code）与凭验证码重设登录密码（auth/rest_password）
 */
public class FindPasswordPresenter extends BasePresenter<FindPasswordContract.FindPasswordView> {

    public void sendValidationCode(String phone) {
        Disposable disposable = subscribeData(ApiClient.getService().getTelephoneCode(phone),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret result) throws Exception {
                        if (result.getRet() == 0) {
                            view.onValidationCodeSent(new RespBody<String>());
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

    public void resetPassword(String phone, String code, String pwd) {
        Disposable disposable = subscribeData(ApiClient.getService().resetPassword(phone, code, pwd),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret result) throws Exception {
                        if (result.getRet() == 0) {
                            view.onResetSuccess(new RespBody());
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
}
