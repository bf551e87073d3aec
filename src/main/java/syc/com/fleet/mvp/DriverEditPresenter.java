/*
 * Loads, adds and edits a fleet driver and uploads documents, each as one request whose reply goes
 * to a matching view callback. Add and edit flatten the AddDriver into a map of field names before
 * sending. Uploads use the same uploadFleetImage endpoint and imagePart helper as the car form.
 */
package syc.com.fleet.mvp;

import com.common.model.vo.AddDriver;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetImg;
import com.common.syc.sycutil.JsonUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

import sjy.com.refuel.network.ApiClient;

public class DriverEditPresenter extends FleetPresenter<DriverEditContract.DriverView> {

    public void loadDriver(int userId) {
        request(ApiClient.getService().getFleetDriver(userId), new Consumer<RespBody<AddDriver>>() {
            @Override
            public void accept(RespBody<AddDriver> body) throws Exception {
                view.onDriverLoaded(body);
            }
        });
    }

    /**
     * 表单按字段名提交（没填的字段不提交）
     */
    public void addDriver(AddDriver driver) {
        // JSON round trip turns the bean's fields into form keys with the same names as its JSON
        // form.
        request(ApiClient.getService().addFleetDriver(JsonUtil.parseMap(JsonUtil.toJson(driver))), new Consumer<RespBody<Object>>() {
            @Override
            public void accept(RespBody<Object> body) throws Exception {
                view.onAddSuccess();
            }
        });
    }

    public void editDriver(AddDriver driver) {
        // Same conversion as addDriver; with no separate id parameter, the bean must carry the
        // driver's identity.
        request(ApiClient.getService().editFleetDriver(JsonUtil.parseMap(JsonUtil.toJson(driver))), new Consumer<RespBody<Object>>() {
            @Override
            public void accept(RespBody<Object> body) throws Exception {
                view.onEditSuccess();
            }
        });
    }

    public void uploadImage(File image) {
        // Image is sent as the "file" form part; the reply goes to the view unchanged.
        request(ApiClient.getService().uploadFleetImage(imagePart(image)), new Consumer<RespBody<RetImg>>() {
            @Override
            public void accept(RespBody<RetImg> body) throws Exception {
                view.onImageUploaded(body);
            }
        });
    }
}
