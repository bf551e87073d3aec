package syc.com.fleet.mvp;

import com.common.model.vo.RespBody;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.ErrorConsumer;
import com.example.syc.sycutil.baseui.MessageView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import sjy.com.refuel.network.ErrorHandler;

/**
 * 车队各页面 presenter 的基类：请求新一代接口（RespBody，code 200 为成功）。
 * 成功时交给 onSuccess；code 不是 200 或联网出错时，把提示交给 fail()，默认由 view.showMessage 显示。
 */
public abstract class FleetPresenter<V extends MessageView> extends BasePresenter<V> {

    protected <T> void request(Flowable<RespBody<T>> source, final Consumer<RespBody<T>> onSuccess) {
        Disposable disposable = subscribeData(source, new Consumer<RespBody<T>>() {
            @Override
            public void accept(RespBody<T> body) throws Exception {
                if (body.getCode() == 200) {
                    onSuccess.accept(body);
                } else {
                    fail(body.getMsg());
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String error = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(error)) {
                    fail(error);
                }
            }
        });
        rxManager.add(disposable);
    }

    protected void fail(String message) {
        view.showMessage(message);
    }

    /**
     * 证件照片上传的表单部分（字段 file）
     */
    protected static MultipartBody.Part imagePart(File image) {
        return MultipartBody.Part.createFormData("file", image.getName(), RequestBody.create(MediaType.parse("image/jpeg"), image));
    }
}
