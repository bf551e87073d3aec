/*
 * Declares the product-list page's callbacks: a paged reply with MotorCadeBean rows and its
 * request's refresh and loadMore flags, or an error message.
 */
package syc.com.oiltrade.mvp;

import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 企业的商品列表（分页）
 */
public interface CommodityContract {

    interface CommodityView extends MessageView {

        void onCommodityResult(RespBody<RetRow<MotorCadeBean>> body, boolean refresh, boolean loadMore);

        void onError(String message);
    }
}
