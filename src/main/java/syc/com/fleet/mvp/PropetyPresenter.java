/*
 * Looks up the options for one property key and passes the list straight to the view. It calls the
 * inherited subscribe rather than request, matching a reply typed as a plain RetList instead of a
 * RespBody wrapper.
 */
package syc.com.fleet.mvp;

import com.common.model.vo.RetList;
import com.common.model.vo.RetPropety;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;

public class PropetyPresenter extends FleetPresenter<PropetyContract.PropetyView> {

    /**
     * key: vehicleType、allotCategory、property、userType、useProperty。
     * 回复 {data:[...]}，没有这一类时 data 为空，页面显示空视图
     */
    public void queryProperties(String key) {
        subscribe(ApiClient.getService().getFleetProperties(key), new Consumer<RetList<RetPropety>>() {
            @Override
            public void accept(RetList<RetPropety> list) throws Exception {
                view.showList(list);
            }
        });
    }
}
