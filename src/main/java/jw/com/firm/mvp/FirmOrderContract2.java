/*
 * Declares the view for the firm's delivery order list. FirmOrderPresenter2 in this package calls
 * refresh when it starts and routes each result to one callback here.
 */
package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrder;
import com.common.model.vo.RetFirmOrderInfo;

/**
 * 企业送油订单列表：按状态分页、取消、确认完成
 */
public interface FirmOrderContract2 {

    interface View2 {

        /**
         * 一页订单；isRefresh / isLoadMore 原样带回
         */
        void onOrderListLoaded(RespBody<RetFirmOrder<RetFirmOrderInfo>> body, boolean isRefresh, boolean isLoadMore);

        void onCancelOrderSuccess(RespBody body);

        void onConfirmOrderSuccess(RespBody body);

        /**
         * Receives the message from FirmOrderPresenter2's fail override.
         */
        void onError(String msg);

        /**
         * 重新从第一页加载
         */
        void refresh();
    }
}
