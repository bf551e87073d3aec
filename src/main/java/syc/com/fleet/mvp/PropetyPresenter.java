package syc.com.fleet.mvp;

import com.common.model.vo.RetList;
import com.common.model.vo.RetPropety;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class PropetyPresenter extends FleetPresenter<PropetyContract.PropetyView> {

    /**
     * key: vehicleType、allotCategory、property、userType、useProperty。
     * 回复 {data:[...]}，没有这一类时 data 为空，页面显示空视图
     */
    public void queryProperties(String key) {
        Disposable disposable = subscribeData(ApiClient.getService().getFleetProperties(key), new Consumer<RetList<RetPropety>>() {
            @Override
            public void accept(RetList<RetPropety> list) throws Exception {
                view.showList(list);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String error = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(error)) {
                    view.showMessage(error);
                }
            }
        });
        rxManager.add(disposable);
    }
}
