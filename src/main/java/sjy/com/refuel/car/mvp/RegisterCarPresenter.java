/*
 * Sends a plate number to the older addCar endpoint with 0 as the second argument, then turns the
 * reply into either a view callback or a shown message.
 */
package sjy.com.refuel.car.mvp;

import com.common.model.vo.RespBody;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.network.ApiClient;

/**
 * 登记车牌用添加车辆的接口（user/add_car，颜色 0），与 AddCarPresenterImpl 相同；
 * 成功时页面收到一个成功的 RespBody。
 */
public class RegisterCarPresenter extends RegisterCarContract.RegisterCarBasePresenter {

    public void registerCar(String carNumber) {
        // Uses subscribe rather than request because the reply is a Ret, not a RespBody, so no
        // code-200 check applies; network errors still reach fail through the base class.
        subscribe(ApiClient.getService().addCar(carNumber, 0), new Consumer<Ret>() {
            @Override
            public void accept(Ret ret) throws Exception {
                if (ret.getRet() == 0) {
                    // The view gets a newly built RespBody, not the server reply.
                    view.onRegistered(new RespBody<Ret>());
                } else {
                    // Any non-zero ret goes to ErrorCode for its message text.
                    view.showMessage(ErrorCode.getErrorMessage(ret.getRet()));
                }
            }
        });
    }
}
