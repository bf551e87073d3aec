/*
 * Fetches the area list and hands it to CityView. Responses with ret 0 go to showCities, and any
 * other ret is turned into text through ErrorCode. On failure the base ErrorConsumer handling runs
 * first, then ErrorHandler's message is shown if it is not empty.
 */
package sjy.com.refuel.main.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetCity;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class CityPresenter extends CityContract.CityBasePresenter {

    public void loadCities() {
        Disposable disposable=subscribeData(ApiClient.getService().listAreas(),new Consumer<RetArray<RetCity>>() {
            @Override
            public void accept(RetArray<RetCity> cityRetArray) throws Exception {
                if (cityRetArray.getRet() == 0) {
                    view.showCities(cityRetArray);
                } else {
                    // For example, a response with a nonzero ret shows the ErrorCode text for that
                    // code instead of a list.
                    view.showMessage(ErrorCode.getErrorMessage(cityRetArray.getRet()));
                }
            }
        }, new ErrorConsumer(){
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                ErrorHandler errorHandler=new ErrorHandler<>(throwable,view);
                String msg=errorHandler.getErrorMessage();
                if (InputValidator.isNotEmpty(msg))
                    view.showMessage(msg);
            }
        });
        // Kept in rxManager with the presenter's other subscriptions.
        rxManager.add(disposable);
    }

}
