/*
 * Declares the registration page's callbacks: a code-sent notice, the RetLogin reply after
 * registering, or an error message from either step.
 */
package syc.com.login.presenter;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetLogin;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 注册页（syc.com.login.RegisteredActivity）与 RegisteredPresenter 的约定
 */
public interface RegisteredContract {
    interface RegisteredView extends MessageView {

        void onCodeSent(RespBody codeResponse);

        void onRegisterSuccess(RetLogin retLogin);

        void onError(String message);
    }
}
