/*
 * Sends one allotment (target kind, target id, limit kind, amount and remark) to the server, then
 * forwards only the reply's message text to the view's onAllotSuccess.
 */
package syc.com.fleet.mvp;

import com.common.model.vo.RespBody;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;

public class AllotPresenter extends FleetPresenter<AllotContract.AllotView> {

    public void allot(int viewType, int id, int limitStatus, double amount, String remark) {
        request(ApiClient.getService().allotFleet(viewType, id, limitStatus, amount, remark), new Consumer<RespBody<Object>>() {
            @Override
            public void accept(RespBody<Object> body) throws Exception {
                view.onAllotSuccess(body.getMsg());
            }
        });
    }
}
