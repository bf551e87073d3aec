/*
 * Fetches the firm's delivery times through the API service and hands the response to the attached
 * view's showDeliveryTimes. The request and its result handling go through the request method
 * inherited from RespBodyPresenter.
 */
package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmTime;
import com.common.model.vo.RetRow;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class DeliveryPresenter extends RespBodyPresenter<DeliveryContract.View> {

    public void requestDeliveryTimes() {
        request(ApiClient.getService().getFirmDeliveryTimes(), new Consumer<RespBody<RetRow<RetFirmTime>>>() {
            @Override
            public void accept(RespBody<RetRow<RetFirmTime>> body) throws Exception {
                // The whole body is passed on, so reading the rows out of the RetRow wrapper is
                // left to the view.
                view.showDeliveryTimes(body);
            }
        });
    }
}
