/*
 * Binds the trade-detail screen to its presenter: the view gets the trade detail, a text message,
 * or the raw Ret after a successful cancel.
 */
package sjy.com.refuel.order.mvp;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetTrade;

public interface TradeDetailContract {


    public abstract static class TradeDetailBasePresenter extends BasePresenter<TradeDetailView> {

        @Override
        public void onStart() {
        }
    }

    interface TradeDetailView extends MessageView {
        void showTradeDetail(RetObj<RetTrade> retTradeRetObj);

        /**
         * Adds an overload beside the string showMessage, and the presenter calls it with the
         * whole Ret.
         */
        void showMessage(Ret tradeVoRetObj);
    }
}
