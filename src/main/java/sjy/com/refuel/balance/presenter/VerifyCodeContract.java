/*
 * Declares the verify-code screen's contract: a view that shows a result or a random key, and a
 * base presenter typed to it.
 */
package sjy.com.refuel.balance.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetRandom;

public interface VerifyCodeContract {
    interface VerifyCodeView extends MessageView {
        void showResult(Ret retObj);

        void showRandom(RetRandom retObj);
    }

    abstract class VerifyCodeBasePresenter extends BasePresenter<VerifyCodeView> {
        @Override
        public void onStart() {
        }
    }

}
