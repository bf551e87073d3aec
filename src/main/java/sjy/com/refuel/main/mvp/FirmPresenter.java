package sjy.com.refuel.main.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrder;
import com.common.model.vo.RetFirmOrderInfo;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class FirmPresenter extends BasePresenter<FirmContract.View> {

    /**
     * 页面就绪后取第一次订单
     */
    @Override
    public void onStart() {
        view.refreshOrders();
    }

    /**
     * 取企业订单的一页：page 从 1 开始，status 为订单状态，size 为每页条数。code 200 交给 showOrders，其它交给 showError
     */
    public void loadOrders(int page, int status, int size, final boolean isRefresh, final boolean isLoadMore) {
        Disposable disposable = subscribeData(ApiClient.getService().listFirmOrders(page, status, size),
                new Consumer<RespBody<RetFirmOrder<RetFirmOrderInfo>>>() {
                    @Override
                    public void accept(RespBody<RetFirmOrder<RetFirmOrderInfo>> body) throws Exception {
                        if (body.getCode() == 200 && body.getData() != null) {
                            view.showOrders(body, isRefresh, isLoadMore);
                        } else {
                            view.showError(body.getMsg());
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        super.onError(throwable);
                        String msg = new ErrorHandler<>(throwable, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(msg))
                            view.showError(msg);
                    }
                });
        rxManager.add(disposable);
    }
}
