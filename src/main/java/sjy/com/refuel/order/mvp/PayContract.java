/*
 * Declares what the payment screen receives from its presenter: gas station details, trade
 * details, a payment result, or a message.
 */
package sjy.com.refuel.order.mvp;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;
import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.model.vo.SurePayModel;

public interface PayContract {


    public abstract static class PayBasePresenter extends BasePresenter<PayView> {

        @Override
        public void onStart() {
        }
    }

    interface PayView extends MessageView {
        void showGas(RetObj<RetGas> retGasRetObj);

        void showTrade(RetObj<RetTrade> retTradeVoRetObj);

        /**
         * Receives both the server reply and the caller's SendPayModel, so the view can match the
         * result to its own request data.
         */
        void showPayResult(SurePayModel surePayModel, SendPayModel sendPayModel);

    }
}
