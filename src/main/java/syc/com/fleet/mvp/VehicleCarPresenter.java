/*
 * Fetches one page of fleet cars and delivers it through onDataLoaded, which by the contract's
 * default reaches showCarList. refresh and loadMore are returned untouched so the view can tell
 * which kind of load answered.
 */
package syc.com.fleet.mvp;

import com.common.model.vo.CarBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;

public class VehicleCarPresenter extends FleetPresenter<VehicleCarContract.VehicleCarView> {

    /**
     * 查询车队的车辆，每页 size 条，keyword 搜索车牌或负责人
     */
    public void queryCars(int motorcadeId, int page, int size, String keyword, final boolean refresh, final boolean loadMore) {
        request(ApiClient.getService().getFleetCars(motorcadeId, page, size, keyword), new Consumer<RespBody<RetRow<CarBean>>>() {
            @Override
            public void accept(RespBody<RetRow<CarBean>> body) throws Exception {
                view.onDataLoaded(body, refresh, loadMore);
            }
        });
    }

    /**
     * Pass-through to queryCars with identical arguments, so either name gives the same request
     * and callback.
     */
    public void loadList(int motorcadeId, int page, int size, String keyword, boolean refresh, boolean loadMore) {
        queryCars(motorcadeId, page, size, keyword, refresh, loadMore);
    }
}
