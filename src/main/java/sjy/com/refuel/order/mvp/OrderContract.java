/*
 * Declares the callbacks of the pickup code page. The presenter asks the view to locate, and
 * results come back through the station and car callbacks, while failures use showMessage from
 * MessageView.
 */
package sjy.com.refuel.order.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetArray;
import com.common.model.vo.RetCar;
import com.common.model.vo.RetGas;
import com.example.syc.sycutil.baseui.MessageView;

/**
 * 取油码：定位，取最近的油站，再取车辆，用默认车辆生成二维码。
 */
public interface OrderContract {

    interface View extends MessageView {
        /**
         * 开始定位；页面就绪时 presenter 调用它
         */
        void requestLocation();

        void showCars(RespBody<RetArray<RetCar>> response);

        void showGasStation(RespBody<RetGas> response);
    }
}
