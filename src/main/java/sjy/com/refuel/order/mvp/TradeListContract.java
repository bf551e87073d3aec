/*
 * Binds the trade-list screen to its presenter: the view gets a page of trades with the refresh
 * and more flags, a text message, or a raw Ret.
 */
package sjy.com.refuel.order.mvp;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;
import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetTrade;

public interface TradeListContract {


    public abstract static class TradeListBasePresenter extends BasePresenter<TradeListView> {

        @Override
        public void onStart() {
        }
    }

    interface TradeListView extends MessageView {
        void showTrades(PageResult<RetTrade> retOrderIdRet, boolean isRefresh, boolean isMore);

        void showMessage(Ret retTrade);

    }
}
