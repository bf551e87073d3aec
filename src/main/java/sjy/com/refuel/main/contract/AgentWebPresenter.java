package sjy.com.refuel.main.contract;

import com.common.model.vo.HostBean;
import com.common.model.vo.RespBody;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class AgentWebPresenter extends BasePresenter<AgentWebContract.AgentWebView> {

    /**
     * 向服务器取 H5 页面的域名；code 200 交给 onHostLoaded，其它显示 msg
     */
    public void attach() {
        Disposable disposable = subscribeData(ApiClient.getService().getHost(), new Consumer<RespBody<HostBean>>() {
            @Override
            public void accept(RespBody<HostBean> body) throws Exception {
                if (body.getCode() == 200 && body.getData() != null) {
                    view.onHostLoaded(body);
                } else {
                    view.showMessage(body.getMsg());
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                String msg = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(msg))
                    view.showMessage(msg);
            }
        });
        rxManager.add(disposable);
    }
}
