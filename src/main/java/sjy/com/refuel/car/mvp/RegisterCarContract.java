/*
 * Pairs the view that hears of a registered plate with an empty presenter base, which inherits
 * request handling and message display from RespBodyPresenter.
 */
package sjy.com.refuel.car.mvp;

import com.common.model.vo.RespBody;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.network.RespBodyPresenter;

/**
 * 填写车牌：把车牌登记为当前用户的车辆
 */
public interface RegisterCarContract {

    interface RegisterCarView extends MessageView {
        void onRegistered(RespBody response);
    }

    abstract class RegisterCarBasePresenter extends RespBodyPresenter<RegisterCarView> {
    }
}
