/*
 * Declares the tyre-pressure view, which is fed one car's axle readings and its mileage, and a
 * presenter base bound to it.
 */
package sjy.com.refuel.car.contract;

import com.example.syc.sycutil.baseui.MessageView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

import sjy.com.refuel.network.RespBodyPresenter;

/**
 * 胎压监测：一辆车各轴的轮胎读数
 */
public interface TireContract {

    interface TireView extends MessageView {
        /**
         * tireData 每一项是一根轴上的轮胎（location 1..4），原样为 Gson 的 LinkedTreeMap；
         * mileage 为里程（km）
         */
        void showTireData(List<List<LinkedTreeMap>> tireData, Object mileage);
    }

    /**
     * Binds RespBodyPresenter to TireView so that TirePresenter can call showTireData.
     */
    abstract class TireBasePresenter extends RespBodyPresenter<TireView> {
    }
}
