/*
 * Fetches an order's confirmation details, polls its payment status and submits payment. Each
 * reply goes to one PayView callback and every failure goes to showError. No state is held, so
 * each queryOrderStatus call issues a fresh request and the caller sets how often polling happens.
 */
package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmSureInfo;
import com.common.model.vo.RetOrderStatus;
import com.common.model.vo.SurePayModel;
import com.common.model.vo.UserCenterDetail;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class PayPresenter extends RespBodyPresenter<PayContract.PayView> {

    public void loadSureInfo(String orderNo) {
        request(ApiClient.getService().getFirmSureInfo(orderNo), new Consumer<RespBody<RetFirmSureInfo>>() {
            @Override
            public void accept(RespBody<RetFirmSureInfo> body) throws Exception {
                view.showSureInfo(body);
            }
        });
    }

    public void queryOrderStatus(String orderNo) {
        request(ApiClient.getService().getFirmOrderStatus(orderNo), new Consumer<RespBody<RetOrderStatus>>() {
            @Override
            public void accept(RespBody<RetOrderStatus> body) throws Exception {
                view.handleOrderStatus(body);
            }
        });
    }

    /**
     * 除 sendPayModel 外的参数按顺序交给支付接口；sendPayModel 只随回复带回给界面
     */
    public void confirmPay(String orderNo, int payType, int bankId, String randomKey, String password, int couponId,
                           final UserCenterDetail.SendPayModel sendPayModel, String appType, String imei, String simId,
                           String machineId, String macAddr) {
        // Arguments are positional, and several neighbouring ones share a type (payType, bankId
        // and couponId are ints; randomKey and password are strings). A reordering here still
        // compiles but sends the wrong values.
        request(ApiClient.getService().confirmFirmPay(orderNo, payType, bankId, randomKey, password, couponId,
                appType, imei, simId, machineId, macAddr), new Consumer<RespBody<SurePayModel>>() {
            @Override
            public void accept(RespBody<SurePayModel> body) throws Exception {
                // sendPayModel is captured as a final local, so the view gets back exactly the
                // object the payment started with.
                view.handlePayResponse(body, sendPayModel);
            }
        });
    }

    @Override
    protected void fail(String msg) {
        view.showError(msg);
    }
}
