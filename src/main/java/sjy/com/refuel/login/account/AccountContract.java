/*
 * Pairs the account screen's view callbacks with an abstract presenter base. The view receives
 * either a general Ret or a RetRandom, and the presenter base does nothing in onStart.
 */
package sjy.com.refuel.login.account;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetRandom;

public interface AccountContract {
    interface AccountView extends MessageView {

        void showResult(Ret result);

        void showRandomResult(RetRandom result);
    }


    abstract class AccountBasePresenter extends BasePresenter<AccountView> {
        @Override
        public void onStart() {

        }
    }
}
