/*
 * Base for the fleet presenters; it adds only a helper that wraps an image File as a multipart
 * part for the upload endpoints.
 */
package syc.com.fleet.mvp;

import com.example.syc.sycutil.baseui.MessageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import sjy.com.refuel.network.RespBodyPresenter;

/**
 * 车队各页面 presenter 的基类：请求与失败提示见 RespBodyPresenter（默认由 view.showMessage 显示）。
 */
public abstract class FleetPresenter<V extends MessageView> extends RespBodyPresenter<V> {

    /**
     * 证件照片上传的表单部分（字段 file）
     */
    protected static MultipartBody.Part imagePart(File image) {
        // The part is always typed image/jpeg and named after the local file; the File is wrapped
        // in a request body, not read here.
        return MultipartBody.Part.createFormData("file", image.getName(), RequestBody.create(MediaType.parse("image/jpeg"), image));
    }
}
