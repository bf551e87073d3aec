/*
 * Loads stations that deliver fuel, ten per page, and remembers the last page that loaded so that
 * load-more can ask for the next one.
 */
package jw.com.firm.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmGas;
import com.common.model.vo.RetRow;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.RespBodyPresenter;

public class FirmPresenter extends RespBodyPresenter<FirmContract.View> {

    private static final int PAGE_SIZE = 10;

    /**
     * 最近成功加载的页，刷新时从 1 开始，加载更多时取下一页
     */
    private int page = 1;

    /**
     * 按城市和位置（距离由近到远）取可配送的油站
     */
    public void requestGasStations(String city, double latitude, double longitude, final boolean isRefresh, final boolean isLoadMore) {
        // Example: after page 3 has loaded, refresh asks for 1, load-more asks for 4, and a call
        // with neither flag repeats 3.
        final int requestPage = isRefresh ? 1 : (isLoadMore ? page + 1 : page);
        request(ApiClient.getService().getFirmGasList(city, latitude, longitude, requestPage, PAGE_SIZE), new Consumer<RespBody<RetRow<RetFirmGas>>>() {
            @Override
            public void accept(RespBody<RetRow<RetFirmGas>> body) throws Exception {
                // page moves only when a reply arrives, so a failed load-more leaves it unchanged
                // and the next attempt asks for the same page again.
                page = requestPage;
                view.showGasList(body, isRefresh, isLoadMore);
            }
        });
    }
}
