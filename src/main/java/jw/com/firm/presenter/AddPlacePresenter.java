/*
 * Saves one delivery address, new or edited, and reports the reply to
 * AddPlaceView.onSubmitSuccess.
 */
package jw.com.firm.presenter;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetAddress;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class AddPlacePresenter extends RespBodyPresenter<AddPlaceContract.AddPlaceView> {

    /**
     * 保存地址：id 为 0 时新增，否则修改这一条
     */
    public void addAddress(int id, String name, String mobile, String address, String details,
                           double latitude, double longitude, String city) {
        // Adding and editing both go through the single editFirmAddress endpoint and only the id
        // tells them apart, so passing a stale non-zero id changes that record instead of creating
        // a new one.
        request(ApiClient.getService().editFirmAddress(id, name, mobile, address, details, latitude, longitude, city),
                new Consumer<RespBody<RetAddress>>() {
                    @Override
                    public void accept(RespBody<RetAddress> body) throws Exception {
                        view.onSubmitSuccess(body);
                    }
                });
    }
}
