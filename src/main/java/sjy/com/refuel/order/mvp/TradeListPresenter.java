/*
 * Loads pages of trades filtered by status and cancels single trades, passing the results to
 * TradeListView. Paging state lives in the caller: page, isRefresh and isMore come in as arguments
 * and the two flags go back out with the reply.
 */
package sjy.com.refuel.order.mvp;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class TradeListPresenter extends TradeListContract.TradeListBasePresenter {


    public void loadTradeList(int status, int page, boolean isRefresh, boolean isMore) {

        Disposable disposable = subscribeData(ApiClient.getService().listTrades(status, page), new Consumer<PageResult<RetTrade>>() {
            @Override
            public void accept(PageResult<RetTrade> retOrderIdRet) throws Exception {
                // No ret check here: every PageResult, whatever its code, goes to showTrades with
                // the caller's two flags unchanged.
                view.showTrades(retOrderIdRet, isRefresh, isMore);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                // Empty handler text is not shown.
                if (InputValidator.isNotEmpty(errorMessage)) {
                    view.showMessage(errorMessage);
                }

            }
        });

        rxManager.add(disposable);


    }

    /**
     * Follows the same flow as TradeDetailPresenter.updateTrade: it calls cancelTrade, then passes
     * the whole Ret on ret 0 or the ErrorCode text otherwise.
     */
    public void updateTrade(String trade_id) {
        Disposable disposable = subscribeData(ApiClient.getService().cancelTrade(trade_id), new Consumer<Ret>() {
            @Override
            public void accept(Ret ret) throws Exception {
                if (ret.getRet() == 0) {
                    view.showMessage(ret);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(ret.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String errorMsg = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(errorMsg)) {
                    view.showMessage(errorMsg);
                }
            }
        });

        // Keeping the Disposable in rxManager leaves a handle for cancelling the request later.
        rxManager.add(disposable);
    }
}
