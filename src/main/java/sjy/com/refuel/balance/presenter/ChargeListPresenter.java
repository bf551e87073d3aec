/*
 * Loads one page of recharge records and passes it to the view along with the caller's paging
 * flags.
 */
package sjy.com.refuel.balance.presenter;

import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.RetCharge;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class ChargeListPresenter extends ChargeListContract.ChargeListBasePresenter {

    /**
     * isFirst and isLast are not sent to the server; they are captured and handed back unchanged
     * with the page.
     */
    public void loadCharges(int type, int pageNumber, int pageSize, final boolean isFirst, final boolean isLast) {
        // listRecharges takes pageNumber before type, so the arguments are reordered here. For
        // example, loadCharges(2, 1, 20, ...) calls listRecharges(1, 2, 20).
        Disposable disposable = subscribeData(ApiClient.getService().listRecharges(pageNumber, type, pageSize), new Consumer<PageResult<RetCharge>>() {
            @Override
            public void accept(PageResult<RetCharge> userVoRetObj) throws Exception {
                view.showCharges(userVoRetObj, isFirst, isLast);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                view.showMessage(errorMessage);
            }
        });
        rxManager.add(disposable);
    }
}
