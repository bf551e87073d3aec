package sjy.com.refuel.balance.mvp;

import com.common.model.vo.BillDetail;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class BillDetailPresenter extends BillDetailContract.BillDetailBasePresenter {

    /**
     * 取 carId 这辆车 date（yyyy-MM）月的账单第 page 页，每页 size 条；type 为筛选（0 全部）。
     * code 200 时整页交给页面，否则交出 msg。
     */
    public void loadBills(int size, int type, String date, int page, int carId,
                          final boolean isRefresh, final boolean isLoadMore) {
        Disposable disposable = subscribeData(ApiClient.getService().listCarBills(size, type, date, page, carId),
                new Consumer<RespBody<RetRow<BillDetail>>>() {
                    @Override
                    public void accept(RespBody<RetRow<BillDetail>> body) throws Exception {
                        if (body.getCode() == 200) {
                            view.onBillsLoaded(body, isRefresh, isLoadMore);
                        } else {
                            view.onLoadFailed(body.getMsg());
                        }
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String message = new ErrorHandler<>(throwable, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.onLoadFailed(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }
}
