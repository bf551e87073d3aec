/*
 * Declares what the password-recovery page receives: a notice that the SMS code was sent, a notice
 * that the reset succeeded, or an error message from either step.
 */
package syc.com.login.presenter;

import com.common.model.vo.RespBody;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 找回登录密码页（syc.com.login.FindPasswordActivity）与 FindPasswordPresenter 的约定
 */
public interface FindPasswordContract {
    interface FindPasswordView extends MessageView {

        void onValidationCodeSent(RespBody<String> body);

        void onResetSuccess(RespBody body);

        void onError(String message);
    }
}
