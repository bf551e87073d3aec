/*
 * Runs the two password-recovery calls: sending an SMS code, then resetting the password with that
 * code. Each is its own subscription, and nothing is kept between them. Both replies are Ret
 * objects whose ret field decides the outcome. A ret of 0 notifies the view; any other value is
 * turned into text by ErrorCode and sent through fail to onError.
 */
package syc.com.login.presenter;

import com.common.model.vo.RespBody;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

/**
 * 短信验证码（auth/get_telephone_code）与凭验证码重设登录密码（auth/rest_password）
 */
public class FindPasswordPresenter extends RespBodyPresenter<FindPasswordContract.FindPasswordView> {

    public void sendValidationCode(String phone) {
        subscribe(ApiClient.getService().getTelephoneCode(phone),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret result) throws Exception {
                        if (result.getRet() == 0) {
                            // On success the view gets a new, empty RespBody instead of the server
                            // reply, so no reply data reaches the page.
                            view.onValidationCodeSent(new RespBody<String>());
                        } else {
                            fail(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }
                });
    }

    public void resetPassword(String phone, String code, String pwd) {
        subscribe(ApiClient.getService().resetPassword(phone, code, pwd),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret result) throws Exception {
                        // For example, ret 0 calls onResetSuccess with an empty RespBody. A ret of
                        // 3 ends in onError with whatever text ErrorCode gives for 3.
                        if (result.getRet() == 0) {
                            view.onResetSuccess(new RespBody());
                        } else {
                            fail(ErrorCode.getErrorMessage(result.getRet()));
                        }
                    }
                });
    }

    /**
     * Both requests in this presenter share this single failure path to the view.
     */
    @Override
    protected void fail(String message) {
        view.onError(message);
    }
}
