/*
 * Callbacks for the car form: loaded car data, the reply to an image upload, and two argument-less
 * signals for completed add and edit requests.
 */
package syc.com.fleet.mvp;

import com.common.model.vo.AddCarBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetImg;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 添加、查看和编辑车队车辆
 */
public interface CarEditContract {

    interface CarEditView extends MessageView {

        void onCarLoaded(RespBody<AddCarBean> car);

        void onUploadSuccess(RespBody<RetImg> image);

        void onAddSuccess();

        void onEditSuccess();
    }
}
