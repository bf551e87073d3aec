/*
 * Declares the two-step view for changing the payment password and a presenter base bound to it.
 * onRandomSuccess delivers the random factor, after which the view submits the encrypted passwords
 * and receives onChangeSuccess.
 */
package sjy.com.refuel.balance.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetRandom;
import com.common.model.vo.UserVo;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.network.RespBodyPresenter;

/**
 * 修改支付密码：先取安全控件的随机因子，再提交新旧密码的密文
 */
public interface ChangePayContract {

    interface ChangePayView extends MessageView {
        void onRandomSuccess(RespBody<RetRandom> randomInfoRespBody);

        void onChangeSuccess(RespBody<UserVo> userVoRespBody);
    }

    abstract class ChangePayBasePresenter extends RespBodyPresenter<ChangePayView> {
    }
}
