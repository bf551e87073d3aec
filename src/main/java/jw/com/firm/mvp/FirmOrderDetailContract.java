/*
 * Declares the callbacks for one delivery order's detail page, one for each
 * FirmOrderDetailPresenter request: load, cancel and confirm.
 */
package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmTrade;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 企业送油订单详情：加载、取消、确认完成
 */
public interface FirmOrderDetailContract {

    interface DetailView extends MessageView {

        void onTradeLoaded(RespBody<RetFirmTrade> body);

        void onCancelResult(RespBody body);

        void onConfirmResult(RespBody body);
    }
}
