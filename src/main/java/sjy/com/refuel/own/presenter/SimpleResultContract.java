/*
 * Declares a view that receives a NomalBean result, which HeadImageUploadPresenter uses, and a
 * presenter base with an empty start.
 */
package sjy.com.refuel.own.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.NomalBean;

public interface SimpleResultContract {

    abstract class SimpleResultBasePresenter extends BasePresenter<SimpleResultView> {
        @Override
        public void start() {
        }
    }

    interface SimpleResultView extends MessageView {
        void onSimpleResult(NomalBean result);
    }

}
