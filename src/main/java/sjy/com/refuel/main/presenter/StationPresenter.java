/*
 * Serves the station screen with two independent requests. Advertisements come through
 * XmlApiClient, a separate client from ApiClient, and failures there reach only the base
 * ErrorConsumer handling. Station searches pass the card filter, location and page window to
 * ApiClient.searchGas. They hand isRefresh and isLoadMore back unchanged, so the view can tell
 * which kind of request produced each page.
 */
package sjy.com.refuel.main.presenter;

import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.Adverties;
import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;
import sjy.com.refuel.network.XmlApiClient;

public class StationPresenter extends StationContract.StationBasePresenter {
    public void loadAdverties(String badcode) {
        Disposable disposable=subscribeData(XmlApiClient.getService().getAdvertisement(badcode),new Consumer<Adverties>() {
            @Override
            public void accept(Adverties adverties) throws Exception {
                view.showAdverties(adverties);
            }
        }, new ErrorConsumer(){
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
            }
        });
        rxManager.add(disposable);
    }

    /**
     * The flags are final so that the anonymous consumer can capture them; they are not sent to
     * the server.
     */
    public void loadStations(String card,String code,int is_card,float lat, float lon, int page, int size,final boolean isRefresh,final boolean isLoadMore) {
        Disposable disposable=subscribeData(ApiClient.getService().searchGas(card,code,is_card,lat,lon,page,size),new Consumer<PageResult<RetGas>>() {
            @Override
            public void accept(PageResult<RetGas> stationVoRet) throws Exception {
                view.showStations(stationVoRet,isRefresh,isLoadMore);
            }
        }, new ErrorConsumer(){
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                String msg=new ErrorHandler<>(throwable,view).getErrorMessage();
                // Errors show ErrorHandler's message after the base handling.
                view.showMessage(msg);
            }
        });
        rxManager.add(disposable);
    }

}
