package sjy.com.refuel.order.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetArray;
import com.common.model.vo.RetCar;
import com.common.model.vo.RetGas;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class OrderPresenter extends BasePresenter<OrderContract.View> {

    /**
     * 页面就绪后先定位，定位结果再去取油站
     */
    @Override
    public void onStart() {
        view.requestLocation();
    }

    /**
     * 当前用户的车辆；code 200 交给 showCars，其它显示 msg
     */
    public void loadCars() {
        Disposable disposable = subscribeData(ApiClient.getService().listUserCars(), new Consumer<RespBody<RetArray<RetCar>>>() {
            @Override
            public void accept(RespBody<RetArray<RetCar>> body) throws Exception {
                if (body.getCode() == 200 && body.getData() != null) {
                    view.showCars(body);
                } else {
                    view.showMessage(body.getMsg());
                }
            }
        }, errorConsumer());
        rxManager.add(disposable);
    }

    /**
     * 离位置最近的油站（按省份查找）；code 200 交给 showGasStation，其它显示 msg
     */
    public void loadGasStation(String province, float latitude, float longitude) {
        Disposable disposable = subscribeData(ApiClient.getService().listNearStations(province, latitude, longitude), new Consumer<RespBody<RetGas>>() {
            @Override
            public void accept(RespBody<RetGas> body) throws Exception {
                if (body.getCode() == 200) {
                    view.showGasStation(body);
                } else {
                    view.showMessage(body.getMsg());
                }
            }
        }, errorConsumer());
        rxManager.add(disposable);
    }

    private ErrorConsumer errorConsumer() {
        return new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                String msg = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(msg))
                    view.showMessage(msg);
            }
        };
    }
}
