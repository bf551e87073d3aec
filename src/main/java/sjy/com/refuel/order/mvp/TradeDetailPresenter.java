/*
 * Handles two calls for one trade: updateTrade sends cancelTrade, and loadTradeDetail fetches the
 * trade by id. Both apply the ret-0 check, passing success to the view and mapping other codes
 * through ErrorCode, and both register their Disposable in rxManager.
 */
package sjy.com.refuel.order.mvp;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class TradeDetailPresenter extends TradeDetailContract.TradeDetailBasePresenter {


    /**
     * Calls cancelTrade; nothing here reloads the detail afterwards, so a caller that wants fresh
     * data must call loadTradeDetail.
     */
    public void updateTrade(String trade_id) {
        Disposable disposable = subscribeData(ApiClient.getService().cancelTrade(trade_id), new Consumer<Ret>() {
            @Override
            public void accept(Ret ret) throws Exception {
                if (ret.getRet() == 0) {
                    // On success the Ret object itself is passed, which selects the
                    // showMessage(Ret) overload rather than the string one.
                    view.showMessage(ret);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(ret.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String errorMsg = new ErrorHandler<>(throwable, view).getErrorMessage();
                // Empty handler text is dropped here, unlike in loadTradeDetail below, which shows
                // it without a check.
                if (InputValidator.isNotEmpty(errorMsg)) {
                    view.showMessage(errorMsg);
                }
            }
        });

        rxManager.add(disposable);
    }

    /**
     * id is forwarded to getTradeDetail as is, with no empty check.
     */
    public void loadTradeDetail(String id) {
        Disposable disposable = subscribeData(ApiClient.getService().getTradeDetail(id), new Consumer<RetObj<RetTrade>>() {
            @Override
            public void accept(RetObj<RetTrade> retTradeVoRetObj) throws Exception {
                if (retTradeVoRetObj.getRet() == 0) {
                    view.showTradeDetail(retTradeVoRetObj);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(retTradeVoRetObj.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String errorMsg = new ErrorHandler<>(throwable, view).getErrorMessage();
                view.showMessage(errorMsg);
            }
        });

        rxManager.add(disposable);
    }
}
