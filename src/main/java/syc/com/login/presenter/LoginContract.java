/*
 * Declares the two outcomes the login page handles: the whole RetLogin reply on success, or a
 * message string on failure.
 */
package syc.com.login.presenter;

import com.common.model.vo.RetLogin;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 登录页（syc.com.login.LoginActivity）与 LoginPresenter 的约定
 */
public interface LoginContract {
    interface LoginView extends MessageView {

        void onLoginSuccess(RetLogin retLogin);

        void onLoginFailed(String message);
    }
}
