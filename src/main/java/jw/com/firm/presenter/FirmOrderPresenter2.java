/*
 * Reuses the parent's order requests but sends every result to OrderView instead of View2 by
 * overriding the result hooks. It also leaves the first load to the picker page.
 */
package jw.com.firm.presenter;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrder;
import com.common.model.vo.RetFirmOrderInfo;

/**
 * jw.com.firm.mvp.FirmOrderPresenter2 的请求，结果交给 FirmOrderContract2.OrderView（选择订单页用）。
 */
public class FirmOrderPresenter2 extends jw.com.firm.mvp.FirmOrderPresenter2 {

    /**
     * 取企业订单的一页：page 从 1 开始，status 为订单状态，size 为每页条数
     */
    public void requestOrders(int page, int status, int size, boolean isRefresh, boolean isLoadMore) {
        getFirmOrders(page, status, size, isRefresh, isLoadMore);
    }

    /**
     * 选择订单页自己开始第一次加载
     */
    @Override
    public void onStart() {
    }

    private FirmOrderContract2.OrderView orderView() {
        // View2 and OrderView are unrelated interfaces, so the cast has to pass through Object to
        // compile. The view attached at runtime must implement OrderView, or every hook throws
        // ClassCastException.
        return (FirmOrderContract2.OrderView) (Object) view;
    }

    @Override
    protected void onOrders(RespBody<RetFirmOrder<RetFirmOrderInfo>> body, boolean isRefresh, boolean isLoadMore) {
        orderView().onOrderListResult(body, isRefresh, isLoadMore);
    }

    @Override
    protected void onCancelled(RespBody body) {
        orderView().onActionResult(body);
    }

    /**
     * Cancel and confirm both land in onActionResult, so the view cannot tell them apart from the
     * callback alone.
     */
    @Override
    protected void onConfirmed(RespBody body) {
        orderView().onActionResult(body);
    }

    @Override
    protected void fail(String msg) {
        orderView().onError(msg);
    }
}
