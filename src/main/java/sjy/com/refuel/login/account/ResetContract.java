/*
 * Pairs the reset view's single Ret callback with a presenter base whose onStart is empty.
 */
package sjy.com.refuel.login.account;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.Ret;

public interface ResetContract {
    interface ResetView extends MessageView {
        void showResult(Ret result);
    }

    abstract class ResetBasePresenter extends BasePresenter<ResetView> {
        @Override
        public void onStart() {

        }
    }
}
