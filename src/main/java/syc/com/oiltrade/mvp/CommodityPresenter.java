/*
 * Loads one page of a company's products and returns it to the view. The caller's refresh and
 * loadMore flags come back with it and never reach the server. Messages from the inherited fail
 * hook go to onError.
 */
package syc.com.oiltrade.mvp;

import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class CommodityPresenter extends RespBodyPresenter<CommodityContract.CommodityView> {

    /**
     * 企业 companyId 的商品，type 0 为全部，keyword 搜索商品名；code 不是 200 时交给 onError
     */
    public void getCommodityList(int companyId, int page, int size, int type, String keyword, final boolean refresh, final boolean loadMore) {
        // The five query values go to getCommodityList in this order, and the anonymous consumer
        // captures the two flags.
        request(ApiClient.getService().getCommodityList(companyId, page, size, type, keyword),
                new Consumer<RespBody<RetRow<MotorCadeBean>>>() {
                    @Override
                    public void accept(RespBody<RetRow<MotorCadeBean>> body) throws Exception {
                        view.onCommodityResult(body, refresh, loadMore);
                    }
                });
    }

    @Override
    protected void fail(String message) {
        view.onError(message);
    }
}
