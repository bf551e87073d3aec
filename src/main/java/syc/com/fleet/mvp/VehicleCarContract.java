/*
 * Both methods have defaults, so each screen overrides just one. Overriding onDataLoaded bypasses
 * showCarList entirely, while a screen that overrides only showCarList still gets every page
 * because the presenter always calls onDataLoaded.
 */
package syc.com.fleet.mvp;

import com.common.model.vo.CarBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 车队车辆列表（VehicleCarActivity 管理车辆，AllotCarActivity 分配油量）。
 */
public interface VehicleCarContract {

    interface VehicleCarView extends MessageView {

        /**
         * 一页车辆。两个页面各实现一个名字：onDataLoaded 默认转给 showCarList
         */
        default void onDataLoaded(RespBody<RetRow<CarBean>> body, boolean refresh, boolean loadMore) {
            showCarList(body, refresh, loadMore);
        }

        default void showCarList(RespBody<RetRow<CarBean>> body, boolean refresh, boolean loadMore) {
        }
    }
}
