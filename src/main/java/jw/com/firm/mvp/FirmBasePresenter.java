package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.ErrorConsumer;
import com.example.syc.sycutil.baseui.MessageView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ErrorHandler;

/**
 * 企业模块 presenter 的公共部分：请求在 io 线程、回调在主线程；回复 code 为 200 时交给 onSuccess，
 * 其它 code 的 msg 与联网错误的提示交给 showFailure（默认 view.showMessage，界面用别的名字时子类覆盖）。
 */
public abstract class FirmBasePresenter<V> extends BasePresenter<V> {

    protected <T> void request(Flowable<RespBody<T>> source, final Consumer<RespBody<T>> onSuccess) {
        Disposable disposable = subscribeData(source, new Consumer<RespBody<T>>() {
            @Override
            public void accept(RespBody<T> body) throws Exception {
                if (body.getCode() == 200) {
                    onSuccess.accept(body);
                } else {
                    showFailure(body.getMsg());
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                // 异地登录时 ErrorHandler 自己处理并返回 null
                String msg = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(msg)) {
                    showFailure(msg);
                }
            }
        });
        rxManager.add(disposable);
    }

    protected void showFailure(String msg) {
        ((MessageView) view).showMessage(msg);
    }
}
