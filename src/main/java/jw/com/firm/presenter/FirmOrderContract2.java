/*
 * Declares the order-list view used by the order picker. The presenter sends list pages to
 * onOrderListResult, cancel and confirm replies to onActionResult, and failures to onError.
 */
package jw.com.firm.presenter;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrder;
import com.common.model.vo.RetFirmOrderInfo;

/**
 * 企业订单列表（选择订单页用）。
 */
public interface FirmOrderContract2 {

    interface OrderView {
        /**
         * 其它数据请求的结果
         */
        void onDataResult(RespBody data);

        /**
         * 一页订单；isRefresh / isLoadMore 原样带回
         */
        void onOrderListResult(RespBody<RetFirmOrder<RetFirmOrderInfo>> data, boolean isRefresh, boolean isLoadMore);

        void onError(String err);

        /**
         * 订单操作的结果
         */
        void onActionResult(RespBody data);
    }
}
