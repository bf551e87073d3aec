/*
 * Declares the password screen's contract: callbacks for a plain result, a random key and
 * find-password info, and a base presenter typed to that view with an empty onStart.
 */
package sjy.com.refuel.balance.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetFindPassWord;
import sjy.com.refuel.model.vo.RetRandom;

public interface PasswordContract {
    interface PasswordView extends MessageView {
        void showResult(Ret retObj);

        void showRandom(RetRandom retObj);

        void showFindPassWord(RetFindPassWord retFindPassWord);
    }

    abstract class PasswordBasePresenter extends BasePresenter<PasswordView> {
        @Override
        public void onStart() {
        }
    }

}
