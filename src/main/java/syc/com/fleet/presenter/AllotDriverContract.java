/*
 * Adapts the fleet module's driver-allocation view for pages that implement showDrivers. The
 * inherited onDataLoaded is given a default body that forwards all four arguments to showDrivers
 * unchanged.
 */
package syc.com.fleet.presenter;

import com.common.model.vo.DriverBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;

/**
 * 与 syc.com.fleet.mvp.AllotDriverContract 是同一个契约，只是页面用 showDrivers 这个名字
 */
public interface AllotDriverContract {

    interface FleetManagerView extends syc.com.fleet.mvp.AllotDriverContract.FleetManagerView {

        void showDrivers(RespBody<RetRow<DriverBean>> body, boolean refresh, boolean loadMore, int type);

        /**
         * Implementers override only showDrivers. If they also override this default, showDrivers
         * is never reached.
         */
        @Override
        default void onDataLoaded(RespBody<RetRow<DriverBean>> body, boolean refresh, boolean loadMore, int type) {
            showDrivers(body, refresh, loadMore, type);
        }
    }
}
