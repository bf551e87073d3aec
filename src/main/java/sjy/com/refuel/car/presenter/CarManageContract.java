/*
 * Pairs the car-management view callbacks, for list results, default-car changes and deletions,
 * with a presenter base class whose onStart is empty. CarManagerActivity and
 * CarManagePresenterImpl implement the two sides.
 */
package sjy.com.refuel.car.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetCar;

public interface CarManageContract {
    interface CarManageView extends MessageView {

        void onCarOperationSuccess(Ret ret);

        void showCarList(RetArray<RetCar> car);

        void onCarDeleted(Ret ret);
    }
    public abstract class CarManagePresenter extends BasePresenter<CarManageView> {

        @Override
        public void onStart() {}
    }

}
