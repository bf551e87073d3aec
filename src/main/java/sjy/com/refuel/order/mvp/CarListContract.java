/*
 * Binds the car-list screen to its presenter: the base presenter is typed on CarListView, which
 * receives either a car array or a message.
 */
package sjy.com.refuel.order.mvp;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetCar;

public interface CarListContract {


    public abstract static class CarListBasePresenter extends BasePresenter<CarListView> {

        @Override
        public void onStart() {
        }
    }

    interface CarListView extends MessageView{

        void showCars(RetArray<RetCar> retCarRetArray);
    }
}
