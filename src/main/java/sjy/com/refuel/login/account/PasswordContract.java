/*
 * Pairs the password screen's view, which has separate callbacks for a sent verification code and
 * for a completed change, with a presenter base whose onStart does nothing.
 */
package sjy.com.refuel.login.account;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.Ret;

public interface PasswordContract {
    interface PasswordView extends MessageView {
        void showVerifyResult(Ret result);

        void showChangeResult(Ret result);
    }

    abstract class PasswordBasePresenter extends BasePresenter<PasswordView> {
        @Override
        public void onStart() {

        }
    }
}
