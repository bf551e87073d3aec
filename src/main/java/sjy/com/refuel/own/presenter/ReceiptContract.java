/*
 * Declares callbacks for the list of the user's receipt entries and for the Ret of saving one,
 * plus a presenter base with an empty start.
 */
package sjy.com.refuel.own.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetUserReceipt;

public interface ReceiptContract {

    abstract class ReceiptBasePresenter extends BasePresenter<ReceiptView> {
        @Override
        public void start() {
        }
    }

    interface ReceiptView extends MessageView {
        void onReceiptsResult(RetArray<RetUserReceipt> data);
        void onRetResult( Ret retArray);
    }

}
