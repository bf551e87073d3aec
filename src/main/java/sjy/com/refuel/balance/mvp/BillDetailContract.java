/*
 * Declares the bill list view and an abstract presenter base bound to it, so BillDetailPresenter's
 * view field has these callbacks.
 */
package sjy.com.refuel.balance.mvp;

import com.common.model.vo.BillDetail;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;

import sjy.com.refuel.network.RespBodyPresenter;

/**
 * 一辆车的账单明细，按月份分页
 */
public interface BillDetailContract {

    interface BillDetailView {
        /**
         * isRefresh 与 isLoadMore 原样来自 loadBills
         */
        void onBillsLoaded(RespBody<RetRow<BillDetail>> bills, boolean isRefresh, boolean isLoadMore);

        /**
         * Receives BillDetailPresenter's failure message.
         */
        void onLoadFailed(String msg);
    }

    abstract class BillDetailBasePresenter extends RespBodyPresenter<BillDetailView> {
    }
}
