/*
 * Uploads a profile image file as a multipart form and reports the outcome through a
 * SimpleResultView. Ret 0 calls onSimpleResult with the response, other ret values are shown as
 * ErrorCode messages, and transport errors are shown as ErrorHandler text.
 */
package sjy.com.refuel.own.presenter;

import java.io.File;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import sjy.com.refuel.model.NomalBean;
import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class HeadImageUploadPresenter extends SimpleResultContract.SimpleResultBasePresenter {


    public void uploadHeadImage(File image) {

        // FORM type makes the body multipart/form-data; only its parts list is handed to
        // updateHeadImage.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file goes in a part named headimg_file with a fixed filename; OkHttp reads the
        // file's bytes when the body is written, not at this point.
        builder.addFormDataPart("headimg_file", "123.jpeg", RequestBody.create(MediaType.parse("image/png"), image));

        Disposable disposable = subscribeData(ApiClient.getService().updateHeadImage(builder.build().parts()),
                new Consumer<NomalBean>() {
                    @Override
                    public void accept(NomalBean data) throws Exception {
                        if (data.getRet() == 0) {
                            view.onSimpleResult(data);
                        } else {
                            view.showMessage(ErrorCode.getErrorMessage(data.getRet()));
                        }
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String message = new ErrorHandler<>(throwable, view).getErrorMessage();
                        // Nothing is shown when isNotEmpty rejects the error message.
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });

        // Added to rxManager like the other requests in this package.
        rxManager.add(disposable);
    }
}
