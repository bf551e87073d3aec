/*
 * Contract for the station search screen: StationView receives an advertisement result and pages
 * of stations. Each page comes with flags telling whether it came from a refresh or a load-more.
 */
package sjy.com.refuel.main.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.Adverties;
import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.RetGas;

public interface StationContract {

    abstract class StationBasePresenter extends BasePresenter<StationView> {
        @Override
        public void onStart() {

        }
    }

    interface StationView extends MessageView{
        public void showAdverties(Adverties adverties);
        public void showStations(PageResult<RetGas> page,boolean isRefresh,boolean isLoadMore);
    }
}
