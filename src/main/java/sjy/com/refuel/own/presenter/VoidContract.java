/*
 * Declares a view with no callbacks beyond MessageView and a presenter base whose start is empty.
 */
package sjy.com.refuel.own.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

public interface VoidContract {

    abstract class VoidBasePresenter extends BasePresenter<VoidView> {
        @Override
        public void start() {
        }
    }


    interface VoidView extends MessageView {

    }

}
