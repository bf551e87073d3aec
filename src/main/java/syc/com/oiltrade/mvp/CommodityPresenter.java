package syc.com.oiltrade.mvp;

import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class CommodityPresenter extends BasePresenter<CommodityContract.CommodityView> {

    /**
     * 企业 companyId 的商品，type 0 为全部，keyword 搜索商品名；code 不是 200 时交给 onError
     */
    public void getCommodityList(int companyId, int page, int size, int type, String keyword, final boolean refresh, final boolean loadMore) {
        Disposable disposable = subscribeData(ApiClient.getService().getCommodityList(companyId, page, size, type, keyword),
                new Consumer<RespBody<RetRow<MotorCadeBean>>>() {
                    @Override
                    public void accept(RespBody<RetRow<MotorCadeBean>> body) throws Exception {
                        if (body.getCode() == 200) {
                            view.onCommodityResult(body, refresh, loadMore);
                        } else {
                            view.onError(body.getMsg());
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String error = new ErrorHandler<>(throwable, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(error)) {
                            view.onError(error);
                        }
                    }
                });
        rxManager.add(disposable);
    }
}
