/*
 * Loads, adds and edits a fleet car and uploads its photos, each as a single request whose reply
 * goes to one matching view callback. Add and edit convert the AddCarBean into a field map; the
 * upload wraps the File with FleetPresenter.imagePart. The methods share no state, so they can be
 * called in any order.
 */
package syc.com.fleet.mvp;

import com.common.model.vo.AddCarBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetImg;
import com.common.syc.sycutil.JsonUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

import sjy.com.refuel.network.ApiClient;

public class CarEditPresenter extends FleetPresenter<CarEditContract.CarEditView> {

    public void loadCar(int carId) {
        request(ApiClient.getService().getFleetCar(carId), new Consumer<RespBody<AddCarBean>>() {
            @Override
            public void accept(RespBody<AddCarBean> body) throws Exception {
                view.onCarLoaded(body);
            }
        });
    }

    /**
     * 表单按字段名提交（没填的字段不提交）
     */
    public void addCar(AddCarBean car) {
        // The bean is serialized to JSON and parsed back into a map, so the submitted keys match
        // the bean's JSON field names.
        request(ApiClient.getService().addFleetCar(JsonUtil.parseMap(JsonUtil.toJson(car))), new Consumer<RespBody<Object>>() {
            @Override
            public void accept(RespBody<Object> body) throws Exception {
                view.onAddSuccess();
            }
        });
    }

    public void editCar(AddCarBean car) {
        // Same conversion as addCar; no separate id is passed, so the bean itself must identify
        // which car to edit.
        request(ApiClient.getService().editFleetCar(JsonUtil.parseMap(JsonUtil.toJson(car))), new Consumer<RespBody<Object>>() {
            @Override
            public void accept(RespBody<Object> body) throws Exception {
                view.onEditSuccess();
            }
        });
    }

    public void uploadPhoto(File photo) {
        // The photo is sent as the "file" form part, and the reply goes to the view unchanged.
        request(ApiClient.getService().uploadFleetImage(imagePart(photo)), new Consumer<RespBody<RetImg>>() {
            @Override
            public void accept(RespBody<RetImg> body) throws Exception {
                view.onUploadSuccess(body);
            }
        });
    }
}
