/*
 * Fetches one car's tyre readings by plate number and splits the untyped reply map into its
 * "tires" and "mileage" entries for the view.
 */
package sjy.com.refuel.car.contract;

import com.common.model.vo.RespBody;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import sjy.com.refuel.network.ApiClient;

public class TirePresenter extends TireContract.TireBasePresenter {

    /**
     * 按车牌取轮胎读数；code 200 时把 data 的 tires 与 mileage 交给页面，否则显示 msg
     */
    public void fetchTireData(String carNumber) {
        requestData(ApiClient.getService().getTireData(carNumber),
                new Consumer<RespBody<Map<String, Object>>>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void accept(RespBody<Map<String, Object>> body) throws Exception {
                        // The cast checks only that tires is a List. Whether its items are lists
                        // of LinkedTreeMap, as Gson builds from untyped JSON arrays and objects,
                        // is checked only when the view reads them.
                        view.showTireData((List<List<LinkedTreeMap>>) body.getData().get("tires"),
                                body.getData().get("mileage"));
                    }
                });
    }
}
