/*
 * Requests one month of a car's bills a page at a time and passes each page, with the caller's
 * refresh flags, to the view; failures go to onLoadFailed.
 */
package sjy.com.refuel.balance.mvp;

import com.common.model.vo.BillDetail;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;

public class BillDetailPresenter extends BillDetailContract.BillDetailBasePresenter {

    /**
     * 取 carId 这辆车 date（yyyy-MM）月的账单第 page 页，每页 size 条；type 为筛选（0 全部）。
     * code 200 时整页交给页面，否则交出 msg。
     */
    public void loadBills(int size, int type, String date, int page, int carId,
                          final boolean isRefresh, final boolean isLoadMore) {
        // Only the first five arguments reach the server, in the same order; the two flags are
        // captured for the callback.
        request(ApiClient.getService().listCarBills(size, type, date, page, carId),
                new Consumer<RespBody<RetRow<BillDetail>>>() {
                    @Override
                    public void accept(RespBody<RetRow<BillDetail>> body) throws Exception {
                        view.onBillsLoaded(body, isRefresh, isLoadMore);
                    }
                });
    }

    @Override
    protected void fail(String msg) {
        view.onLoadFailed(msg);
    }
}
