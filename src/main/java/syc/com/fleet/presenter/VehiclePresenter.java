/*
 * Loads one page of a company's fleets and hands it to the bound VehicleView. The refresh and
 * loadMore flags are never sent to the server; the callback captures them and returns them with
 * the reply. The view can then tell a reload from an appended page. The inherited request decides
 * when fail runs, and this class only routes that message to showError.
 */
package syc.com.fleet.presenter;

import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import syc.com.fleet.mvp.FleetPresenter;

public class VehiclePresenter extends FleetPresenter<VehicleContract.VehicleView> {

    /**
     * 公司的车队，num 在 mode 0 时为车辆数、1 时为人员数；keyword 搜索车队名
     */
    public void getMotorCadeList(int companyId, int page, int size, int mode, String keyword, final boolean refresh, final boolean loadMore) {
        // Only the success consumer is given here. The five query values go to the service in this
        // order.
        request(ApiClient.getService().getMotorCadeList(companyId, page, size, mode, keyword), new Consumer<RespBody<RetRow<MotorCadeBean>>>() {
            @Override
            public void accept(RespBody<RetRow<MotorCadeBean>> body) throws Exception {
                view.onDataLoaded(body, refresh, loadMore);
            }
        });
    }

    @Override
    protected void fail(String message) {
        view.showError(message);
    }
}
