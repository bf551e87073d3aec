/*
 * Contract for the nearby-station list: GasBasePresenter drives a GasView, which shows the station
 * array or a message; onStart does nothing.
 */
package sjy.com.refuel.main.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetGas;

public interface GasContract {

    abstract class GasBasePresenter extends BasePresenter<GasView> {
        @Override
        public void onStart() {

        }
    }

    interface GasView extends MessageView{
        public void showGasList(RetArray<RetGas> ret);
    }
}
