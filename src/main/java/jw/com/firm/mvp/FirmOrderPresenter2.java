/*
 * Loads pages of the firm's delivery orders by status and cancels or confirms single orders. Every
 * reply goes to a protected hook rather than straight to the view. Each hook forwards to View2 by
 * default, so a subclass can override the hooks to drive a different view type while reusing the
 * requests. onStart only asks the view to refresh, which leaves the first page load to the view.
 */
package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrder;
import com.common.model.vo.RetFirmOrderInfo;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

/**
 * 企业订单列表的请求。结果经 onOrders/onCancelled/onConfirmed/fail 交给界面，
 * 使用另一种界面接口的子类（jw.com.firm.presenter.FirmOrderPresenter2）覆盖这几个方法。
 */
public class FirmOrderPresenter2 extends RespBodyPresenter<FirmOrderContract2.View2> {

    /**
     * 界面就绪后从第一页开始加载
     */
    @Override
    public void onStart() {
        view.refresh();
    }

    /**
     * 取第 page 页（从 1 开始）状态为 status 的订单（DistributionEnum 的值，0 为全部，20 为未完成），每页 size 条
     */
    public void getFirmOrders(int page, int status, int size, final boolean isRefresh, final boolean isLoadMore) {
        // isRefresh and isLoadMore are captured by the callback and are not sent to the server;
        // they only travel back with the reply.
        request(ApiClient.getService().listFirmOrders(page, status, size), new Consumer<RespBody<RetFirmOrder<RetFirmOrderInfo>>>() {
            @Override
            public void accept(RespBody<RetFirmOrder<RetFirmOrderInfo>> body) throws Exception {
                onOrders(body, isRefresh, isLoadMore);
            }
        });
    }

    public void cancelOrder(String orderId) {
        request(ApiClient.getService().cancelFirmOrder(orderId), new Consumer<RespBody<Object>>() {
            @Override
            public void accept(RespBody<Object> body) throws Exception {
                onCancelled(body);
            }
        });
    }

    public void confirmOrder(String orderId) {
        request(ApiClient.getService().confirmFirmOrder(orderId), new Consumer<RespBody<Object>>() {
            @Override
            public void accept(RespBody<Object> body) throws Exception {
                onConfirmed(body);
            }
        });
    }

    /**
     * Overriding this hook, together with onCancelled, onConfirmed and fail, reroutes every
     * result, because the request methods never touch the view directly.
     */
    protected void onOrders(RespBody<RetFirmOrder<RetFirmOrderInfo>> body, boolean isRefresh, boolean isLoadMore) {
        view.onOrderListLoaded(body, isRefresh, isLoadMore);
    }

    protected void onCancelled(RespBody body) {
        view.onCancelOrderSuccess(body);
    }

    protected void onConfirmed(RespBody body) {
        view.onConfirmOrderSuccess(body);
    }

    /**
     * Routes the base class's failure message to the view, so a failed page load is reported
     * through onError and not through onOrderListLoaded.
     */
    @Override
    protected void fail(String msg) {
        view.onError(msg);
    }
}
