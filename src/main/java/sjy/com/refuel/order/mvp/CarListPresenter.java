/*
 * Fetches the user's cars through ApiClient and routes the reply to CarListView: a zero ret shows
 * the list, while any other code or a request failure shows a message.
 */
package sjy.com.refuel.order.mvp;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetCar;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class CarListPresenter extends CarListContract.CarListBasePresenter {


    public void loadCars() {
        Disposable disposable = subscribeData(ApiClient.getService().listCars(), new Consumer<RetArray<RetCar>>() {
            @Override
            public void accept(RetArray<RetCar> retCarRetArray) throws Exception {
                // A ret of 0 marks success; other codes are turned into text by
                // ErrorCode.getErrorMessage.
                if (retCarRetArray.getRet() == 0) {
                    view.showCars(retCarRetArray);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(retCarRetArray.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String errorMsg = new ErrorHandler<>(throwable, view).getErrorMessage();
                // An empty message from ErrorHandler is not shown.
                if (InputValidator.isNotEmpty(errorMsg)) {
                    view.showMessage(errorMsg);
                }
            }
        });

        // The returned Disposable is kept in rxManager; without this line the request would have
        // no handle for cancelling it.
        rxManager.add(disposable);
    }
}
