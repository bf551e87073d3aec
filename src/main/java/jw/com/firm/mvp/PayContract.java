/*
 * Declares the view for confirming and paying a delivery order. PayPresenter fills each callback
 * from one request and routes failures to showError.
 */
package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmSureInfo;
import com.common.model.vo.RetOrderStatus;
import com.common.model.vo.SurePayModel;
import com.common.model.vo.UserCenterDetail;

/**
 * 企业送油订单的确认与支付
 */
public interface PayContract {

    interface PayView {

        /**
         * 订单的支付状态（轮询）
         */
        void handleOrderStatus(RespBody<RetOrderStatus> body);

        /**
         * 订单的价格、配送时间与收货信息
         */
        void showSureInfo(RespBody<RetFirmSureInfo> body);

        /**
         * 支付请求的回复，连同发起时的 sendPayModel 原样带回
         */
        void handlePayResponse(RespBody<SurePayModel> body, UserCenterDetail.SendPayModel sendPayModel);

        /**
         * Receives the message from PayPresenter's fail override.
         */
        void showError(String msg);
    }
}
