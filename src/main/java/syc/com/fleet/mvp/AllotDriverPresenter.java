/*
 * Fetches one page of fleet members through the shared API service and hands the reply body to the
 * view unchanged. type, refresh and loadMore are final so the callback can return the caller's
 * values alongside the data.
 */
package syc.com.fleet.mvp;

import com.common.model.vo.DriverBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;

public class AllotDriverPresenter extends FleetPresenter<AllotDriverContract.FleetManagerView> {

    /**
     * 查询车队的人员，type 1 车队长、0 车队司机，keyword 搜索姓名或手机号
     */
    public void queryDrivers(int motorcadeId, int page, int size, final int type, String keyword, final boolean refresh, final boolean loadMore) {
        // request is inherited from RespBodyPresenter, which runs the Consumer with the reply.
        request(ApiClient.getService().getFleetDrivers(motorcadeId, page, size, type, keyword), new Consumer<RespBody<RetRow<DriverBean>>>() {
            @Override
            public void accept(RespBody<RetRow<DriverBean>> body) throws Exception {
                view.onDataLoaded(body, refresh, loadMore, type);
            }
        });
    }
}
