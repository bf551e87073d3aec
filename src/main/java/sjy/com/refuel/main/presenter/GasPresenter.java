/*
 * Loads stations near a latitude and longitude and forwards the whole response, ret code included,
 * to GasView.showGasList, leaving its interpretation to the view. onError does not call the base
 * ErrorConsumer.onError; it only shows ErrorHandler's message when that message is non-empty.
 */
package sjy.com.refuel.main.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class GasPresenter extends GasContract.GasBasePresenter {

    public void loadNearbyGas(float lat, float lon) {
        Disposable disposable = subscribeData(ApiClient.getService().listNearbyGas(lat,lon), new Consumer<RetArray<RetGas>>() {
            @Override
            public void accept(RetArray<RetGas> page) throws Exception {
                    view.showGasList(page);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String msg = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(msg))
                    view.showMessage(msg);
            }
        });
        // Tracked by rxManager like the other presenter requests.
        rxManager.add(disposable);
    }
}
