/*
 * Declares the callbacks of a firm order page. It has its own showError instead of MessageView,
 * and FirmPresenter reaches it by overriding fail.
 */
package sjy.com.refuel.main.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrder;
import com.common.model.vo.RetFirmOrderInfo;

/**
 * 首页的企业提油码：取企业订单，显示第一单的二维码。
 */
public interface FirmContract {

    /**
     * Does not extend MessageView, so any presenter using this view must override fail, because
     * the base fail casts the view to MessageView.
     */
    interface View {
        /**
         * isRefresh / isLoadMore 原样带回
         */
        void showOrders(RespBody<RetFirmOrder<RetFirmOrderInfo>> orders, boolean isRefresh, boolean isLoadMore);

        void showError(String msg);

        /**
         * 重新取订单；页面就绪时 presenter 调用它
         */
        void refreshOrders();
    }
}
