/*
 * Pairs the login view, which receives a RetLogin or a message, with an abstract presenter base
 * whose onStart is empty.
 */
package sjy.com.refuel.login.account;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.RetLogin;

public interface LoginContract {
    interface LoginView extends MessageView {

        void showLoginResult(RetLogin result);
    }


    abstract class LoginBasePresenter extends BasePresenter<LoginView> {
        @Override
        public void onStart() {

        }

    }
}
