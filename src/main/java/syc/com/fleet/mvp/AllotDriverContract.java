/*
 * The view gets each page of members together with the refresh, loadMore and type values from the
 * request, so it can tell which list and which kind of load the page belongs to.
 */
package syc.com.fleet.mvp;

import com.common.model.vo.DriverBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 车队的人员：type 1 为车队长，0 为车队司机
 */
public interface AllotDriverContract {

    interface FleetManagerView extends MessageView {

        void onDataLoaded(RespBody<RetRow<DriverBean>> body, boolean refresh, boolean loadMore, int type);
    }
}
