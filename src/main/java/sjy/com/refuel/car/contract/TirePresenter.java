package sjy.com.refuel.car.contract;

import com.common.model.vo.RespBody;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class TirePresenter extends TireContract.TireBasePresenter {

    /**
     * 按车牌取轮胎读数；code 200 时把 data 的 tires 与 mileage 交给页面，否则显示 msg
     */
    public void fetchTireData(String carNumber) {
        Disposable disposable = subscribeData(ApiClient.getService().getTireData(carNumber),
                new Consumer<RespBody<Map<String, Object>>>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void accept(RespBody<Map<String, Object>> body) throws Exception {
                        if (body.getCode() == 200 && body.getData() != null) {
                            view.showTireData((List<List<LinkedTreeMap>>) body.getData().get("tires"),
                                    body.getData().get("mileage"));
                        } else {
                            view.showMessage(body.getMsg());
                        }
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String message = new ErrorHandler<>(throwable, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }
}
