package jw.com.firm;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetTrade;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 输入加油量/金额后下单
 */
public interface RefuelView extends MessageView {

    /**
     * 下单成功，data 带订单号
     */
    void onSubmitSuccess(RespBody<RetTrade> body);
}
