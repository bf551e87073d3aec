/*
 * Loads pages of firm orders. onStart asks the view to refresh, the view calls loadOrders with its
 * own paging, and the reply returns through showOrders with both flags echoed back.
 */
package sjy.com.refuel.main.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrder;
import com.common.model.vo.RetFirmOrderInfo;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class FirmPresenter extends RespBodyPresenter<FirmContract.View> {

    /**
     * 页面就绪后取第一次订单
     */
    @Override
    public void onStart() {
        // Control goes back to the view, which picks page, status and size before it calls
        // loadOrders.
        view.refreshOrders();
    }

    /**
     * 取企业订单的一页：page 从 1 开始，status 为订单状态，size 为每页条数。code 200 交给 showOrders，其它交给 showError
     */
    public void loadOrders(int page, int status, int size, final boolean isRefresh, final boolean isLoadMore) {
        requestData(ApiClient.getService().listFirmOrders(page, status, size),
                new Consumer<RespBody<RetFirmOrder<RetFirmOrderInfo>>>() {
                    @Override
                    public void accept(RespBody<RetFirmOrder<RetFirmOrderInfo>> body) throws Exception {
                        // isRefresh and isLoadMore are captured as finals, so each reply carries
                        // the flags of the call that made it.
                        view.showOrders(body, isRefresh, isLoadMore);
                    }
                });
    }

    @Override
    protected void fail(String msg) {
        view.showError(msg);
    }
}
