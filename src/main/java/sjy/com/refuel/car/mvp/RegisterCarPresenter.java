package sjy.com.refuel.car.mvp;

import com.common.model.vo.RespBody;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

/**
 * 登记车牌用添加车辆的接口（user/add_car，颜色 0），与 AddCarPresenterImpl 相同；
 * 成功时页面收到一个成功的 RespBody。
 */
public class RegisterCarPresenter extends RegisterCarContract.RegisterCarBasePresenter {

    public void registerCar(String carNumber) {
        Disposable disposable = subscribeData(ApiClient.getService().addCar(carNumber, 0), new Consumer<Ret>() {
            @Override
            public void accept(Ret ret) throws Exception {
                if (ret.getRet() == 0) {
                    view.onRegistered(new RespBody<Ret>());
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(ret.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String error = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(error)) view.showMessage(error);
            }
        });
        rxManager.add(disposable);
    }
}
