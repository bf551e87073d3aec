/*
 * Pairs the city list view with its presenter base: CityBasePresenter binds to CityView and does
 * no startup work, and the view receives either the city array or a message.
 */
package sjy.com.refuel.main.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetCity;

public interface CityContract {
    abstract class CityBasePresenter extends BasePresenter<CityView> {
        @Override
        public void onStart() {

        }
    }

    interface CityView extends MessageView{
        public void showCities(RetArray<RetCity> cityRetArray);
    }
}
