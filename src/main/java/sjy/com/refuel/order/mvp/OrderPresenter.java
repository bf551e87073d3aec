/*
 * Drives the pickup code page. onStart hands control to the view to get a location, the view
 * passes that location to loadGasStation, and loadCars fetches the user's cars; each reply returns
 * through the matching show callback.
 */
package sjy.com.refuel.order.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetArray;
import com.common.model.vo.RetCar;
import com.common.model.vo.RetGas;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class OrderPresenter extends RespBodyPresenter<OrderContract.View> {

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
        // Uses requestData, so code 200 with null data counts as failure and its msg is shown.
        requestData(ApiClient.getService().listUserCars(), new Consumer<RespBody<RetArray<RetCar>>>() {
            @Override
            public void accept(RespBody<RetArray<RetCar>> body) throws Exception {
                view.showCars(body);
            }
        });
    }

    /**
     * 离位置最近的油站（按省份查找）；code 200 交给 showGasStation，其它显示 msg
     */
    public void loadGasStation(String province, float latitude, float longitude) {
        // Uses request, not requestData, so code 200 reaches showGasStation even when data is
        // null, and the view has to handle an empty station.
        request(ApiClient.getService().listNearStations(province, latitude, longitude), new Consumer<RespBody<RetGas>>() {
            @Override
            public void accept(RespBody<RetGas> body) throws Exception {
                view.showGasStation(body);
            }
        });
    }
}
