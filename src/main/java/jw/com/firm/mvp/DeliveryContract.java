/*
 * Declares the view side of the delivery time-slot screen: a view extending MessageView that
 * receives the firm's delivery times as the full response body.
 */
package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmTime;
import com.common.model.vo.RetRow;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 配送时间段
 */
public interface DeliveryContract {

    interface View extends MessageView {

        void showDeliveryTimes(RespBody<RetRow<RetFirmTime>> body);
    }
}
