/*
 * Issues the list, delete and set-default requests through ApiClient and passes the results to the
 * CarManageView. Each request is subscribed with a success consumer and an ErrorConsumer, and its
 * Disposable is kept in compositeDisposable. Thrown errors become text via ErrorHandler and are
 * shown only when that text is not empty. Nonzero ret values are mapped to text by ErrorCode.
 */
package sjy.com.refuel.car.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetCar;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class CarManagePresenterImpl extends CarManageContract.CarManagePresenter {
    public void deleteCar(int carId) {
        // ret 0 reports the deletion through onCarDeleted. Any other value is shown as a message
        // and the list is not reloaded.
        Disposable disposable = subscribeData(ApiClient.getService().deleteCar(carId), new Consumer<Ret>() {
            @Override
            public void accept(Ret ret) throws Exception {
                if (ret.getRet()==0){
                    view.onCarDeleted(ret);
                }else{
                    view.showMessage(ErrorCode.getErrorMessage(ret.getRet()));
                }

            }
        }, new ErrorConsumer() {

            @Override
            public void onError(Throwable throwable) throws Exception {
                String error = new ErrorHandler<>(throwable,view).getErrorMessage();
                if (InputValidator.isNotEmpty(error)) view.showMessage(error);
            }
        });
        compositeDisposable.add(disposable);
    }

    public void setDefaultCar(int carId) {
        Disposable disposable = subscribeData(ApiClient.getService().setDefaultCar(carId), new Consumer<Ret>() {
            @Override
            public void accept(Ret ret) throws Exception {
                // Every response is forwarded without a ret check, so the view reloads its list
                // whatever ret says.
                view.onCarOperationSuccess(ret);
            }
        }, new ErrorConsumer() {

            @Override
            public void onError(Throwable throwable) throws Exception {
                String error = new ErrorHandler<>(throwable,view).getErrorMessage();
                if (InputValidator.isNotEmpty(error)) view.showMessage(error);
            }
        });
        compositeDisposable.add(disposable);
    }

    public void loadCarList() {
        Disposable disposable = subscribeData(ApiClient.getService().listCars(), new Consumer<RetArray<RetCar>>() {
            @Override
            public void accept(RetArray<RetCar> array) throws Exception  {
                // Only a ret-0 array reaches showCarList. The view then picks the list or the
                // placeholder depending on whether items is empty.
                if (array.getRet()==0) {
                    view.showCarList(array);
                }else{
                    view.showMessage(ErrorCode.getErrorMessage(array.getRet()));
                }
            }
        }, new ErrorConsumer() {

            @Override
            public void onError(Throwable throwable) throws Exception {
                String error = new ErrorHandler<>(throwable,view).getErrorMessage();
                if (InputValidator.isNotEmpty(error)) view.showMessage(error);
            }
        });
        compositeDisposable.add(disposable);
    }
}
