/*
 * Pairs the register view with a presenter base that does nothing on start. The view takes a
 * general Ret for code requests and a RetLogin for a completed registration.
 */
package sjy.com.refuel.login.account;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetLogin;

public interface RegisterContract  {
    interface RegisterView extends MessageView {

        void showResult(Ret result);

        void showLoginResult(RetLogin result);
    }


    abstract class RegisterBasePresenter extends BasePresenter<RegisterView> {
        @Override
        public void onStart() {

        }
    }
}
