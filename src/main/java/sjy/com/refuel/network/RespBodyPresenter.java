/*
 * Base class for presenters. Each of request, requestData and subscribe adds its subscription to
 * rxManager, and every failure path ends in fail, so a subclass changes how errors are shown by
 * overriding that one method.
 */
package sjy.com.refuel.network;

import com.common.model.vo.RespBody;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.ErrorConsumer;
import com.example.syc.sycutil.baseui.MessageView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * 新一代接口（RespBody，code 200 为成功）presenter 的基类：请求在 io 线程、回调在主线程；
 * 成功时交给 onSuccess，code 不是 200 的 msg 与联网错误的提示交给 fail()，
 * 默认由 view.showMessage 显示，界面用别的名字（onError、showError ...）时子类覆盖 fail()。
 */
public abstract class RespBodyPresenter<V> extends BasePresenter<V> {

    /**
     * code 200 时把整个回复交给 onSuccess，否则把 msg 交给 fail
     */
    protected <T> void request(Flowable<RespBody<T>> source, Consumer<RespBody<T>> onSuccess) {
        request(source, false, onSuccess);
    }

    /**
     * 同 request，但 data 为空时也把 msg 交给 fail
     */
    protected <T> void requestData(Flowable<RespBody<T>> source, Consumer<RespBody<T>> onSuccess) {
        request(source, true, onSuccess);
    }

    /**
     * Shared body of request and requestData; needsData decides whether code 200 with null data
     * counts as failure. Example: code 200 with null data goes to onSuccess from request but to
     * fail from requestData.
     */
    private <T> void request(Flowable<RespBody<T>> source, final boolean needsData, final Consumer<RespBody<T>> onSuccess) {
        subscribe(source, new Consumer<RespBody<T>>() {
            @Override
            public void accept(RespBody<T> body) throws Exception {
                if (body.getCode() == 200 && (!needsData || body.getData() != null)) {
                    onSuccess.accept(body);
                } else {
                    fail(body.getMsg());
                }
            }
        });
    }

    /**
     * 任意回复（老接口的 Ret 等）交给 onNext 自己判断；联网出错时的提示交给 fail
     */
    protected <R> void subscribe(Flowable<R> source, Consumer<R> onNext) {
        // Each subscription is added to rxManager, together with the presenter's other
        // subscriptions.
        rxManager.add(subscribeData(source, onNext, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                // Runs the ErrorConsumer's default handling first, then adds the presenter's own
                // message.
                super.onError(throwable);
                // 异地登录时 ErrorHandler 自己处理并返回 null
                String msg = new ErrorHandler<>(throwable, view).getErrorMessage();
                // Calls fail only when ErrorHandler yields text, so a null or empty message shows
                // nothing.
                if (InputValidator.isNotEmpty(msg)) {
                    fail(msg);
                }
            }
        }));
    }

    protected void fail(String msg) {
        ((MessageView) view).showMessage(msg);
    }
}
