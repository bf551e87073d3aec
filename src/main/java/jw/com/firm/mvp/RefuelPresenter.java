/*
 * Submits a new fuel delivery order and passes the reply carrying the created trade to
 * RefuelView.onSubmitSuccess.
 */
package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetTrade;

import io.reactivex.functions.Consumer;

import jw.com.firm.RefuelView;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class RefuelPresenter extends RespBodyPresenter<RefuelView> {

    /**
     * 下送油订单：unitMode 1 时 amount 为升数，0 时为金额（元）；time 为"日期 时间段"
     */
    public void submitRefuel(int gasId, int classify, int unitMode, double amount, int addressId, String time, String remark) {
        // The seven values go to createFirmOrder in this order. amount is a double whichever unit
        // is chosen, so with unitMode 0 a value such as 150.5 means 150.5 yuan.
        request(ApiClient.getService().createFirmOrder(gasId, classify, unitMode, amount, addressId, time, remark), new Consumer<RespBody<RetTrade>>() {
            @Override
            public void accept(RespBody<RetTrade> body) throws Exception {
                view.onSubmitSuccess(body);
            }
        });
    }
}
