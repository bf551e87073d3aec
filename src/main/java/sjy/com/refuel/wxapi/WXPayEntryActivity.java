/*
 * Receives WeChat's reply through the intent that launched it: the SDK parses that intent and
 * calls onResp here, and the activity closes itself right after handing the intent over. Only a
 * pay-type reply with ERR_OK is posted to RxBus, so listeners never hear of failed or cancelled
 * payments.
 */
package sjy.com.refuel.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.syc.sycutil.baseui.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付完成后微信回调的页面（SDK 按这个名字在应用包名下找它）。支付成功（errCode 0）时在总线上发
 * "weixin_success"，确认订单页收到后开始查询订单状态；其它回复只关闭本页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    /**
     * Requests from WeChat are ignored; only replies matter here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both checks are needed: other reply types can arrive here, and a pay reply with a
        // nonzero errCode must not start the order-status query.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getInstance().post("weixin_success", resp);
        }
    }
}
