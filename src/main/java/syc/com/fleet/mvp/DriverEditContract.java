/*
 * Callbacks for the driver form: loaded driver data, the reply to an image upload, and two
 * argument-less signals for completed add and edit requests.
 */
package syc.com.fleet.mvp;

import com.common.model.vo.AddDriver;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetImg;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 添加、查看和编辑车队司机
 */
public interface DriverEditContract {

    interface DriverView extends MessageView {

        void onDriverLoaded(RespBody<AddDriver> driver);

        void onImageUploaded(RespBody<RetImg> image);

        void onAddSuccess();

        void onEditSuccess();
    }
}
