/*
 * Sends an add-car request through ApiClient and reports back to the AddCarView. ret 0 calls
 * onAddCarSuccess; any other ret shows the message ErrorCode maps it to.
 */
package sjy.com.refuel.car.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class AddCarPresenterImpl extends AddCarContract.AddCarPresenter {
    public void addCar(String carNumber,int isdefault) {
        // subscribeData takes the request plus a success consumer and an error consumer. The
        // returned Disposable joins compositeDisposable with the presenter's other subscriptions.
        Disposable disposable = subscribeData(ApiClient.getService().addCar(carNumber,isdefault), new Consumer<Ret>() {
            @Override
            public void accept(Ret ret) throws Exception {
                // A response with a nonzero ret still arrives here as success, so server-side
                // failures are told apart by ret rather than through onError.
                if (ret.getRet()==0){
                    view.onAddCarSuccess(ret);
                }else{
                    view.showMessage(ErrorCode.getErrorMessage(ret.getRet()));
                }

            }
        }, new ErrorConsumer() {

            @Override
            public void onError(Throwable throwable) throws Exception {
                // Thrown errors are turned into text by ErrorHandler, which also receives the
                // view. The text is shown only when InputValidator.isNotEmpty(error) holds.
                String error = new ErrorHandler<>(throwable,view).getErrorMessage();
                if (InputValidator.isNotEmpty(error)) view.showMessage(error);
            }
        });
        compositeDisposable.add(disposable);
    }
}
