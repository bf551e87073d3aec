/*
 * Declares the callbacks a fleet list page implements: a paged reply of MotorCadeBean rows
 * together with its request's refresh and loadMore flags, or an error string.
 */
package syc.com.fleet.presenter;

import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 公司的车队列表
 */
public interface VehicleContract {

    interface VehicleView extends MessageView {

        void onDataLoaded(RespBody<RetRow<MotorCadeBean>> body, boolean refresh, boolean loadMore);

        void showError(String error);
    }
}
