/*
 * Sends the detail, cancel and confirm requests for one delivery order by id and hands each reply,
 * unchanged, to the matching DetailView callback. No state is kept between calls, so one presenter
 * can serve any number of orders in turn.
 */
package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmTrade;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class FirmOrderDetailPresenter extends RespBodyPresenter<FirmOrderDetailContract.DetailView> {

    public void getTradeDetail(String orderId) {
        request(ApiClient.getService().getFirmOrderDetail(orderId), new Consumer<RespBody<RetFirmTrade>>() {
            @Override
            public void accept(RespBody<RetFirmTrade> body) throws Exception {
                view.onTradeLoaded(body);
            }
        });
    }

    /**
     * Cancel and confirm use the same endpoints as the list presenter FirmOrderPresenter2, so
     * either screen can change an order's state.
     */
    public void cancelOrder(String orderId) {
        request(ApiClient.getService().cancelFirmOrder(orderId), new Consumer<RespBody<Object>>() {
            @Override
            public void accept(RespBody<Object> body) throws Exception {
                view.onCancelResult(body);
            }
        });
    }

    /**
     * 加油完成后确认订单
     */
    public void confirmComplete(String orderId) {
        request(ApiClient.getService().confirmFirmOrder(orderId), new Consumer<RespBody<Object>>() {
            @Override
            public void accept(RespBody<Object> body) throws Exception {
                view.onConfirmResult(body);
            }
        });
    }
}
