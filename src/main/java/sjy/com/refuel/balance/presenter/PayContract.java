/*
 * Declares the payment screen's contract: a view callback for each kind of payment reply, and a
 * base presenter typed to that view.
 */
package sjy.com.refuel.balance.presenter;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetWithdrawalModel;
import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.BalanceModel;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetPayCreate;
import sjy.com.refuel.model.vo.RetRandom;
import sjy.com.refuel.model.vo.SurePayModel;

public interface PayContract {
    interface PayView extends MessageView {
        void showResult(Ret retObj);

        void showPayCreate(RetPayCreate retObj);

        /**
         * Receives the recharge reply whatever its ret code, because PayPresenter.loadBalance does
         * not check it.
         */
        void showBalance(BalanceModel balanceModel);

        /**
         * The SendPayModel is the caller's own object; PayPresenter captures it and returns it
         * with the reply.
         */
        void showSurePay(SurePayModel surePayModel, SendPayModel sendPayModel);

        void showRandom(RetRandom retObj);

        /**
         * 提现的回复，不论 code
         */
        void showWithdrawal(RespBody<RetWithdrawalModel> body);

        /**
         * 企业订单付款的回复，不论 code
         */
        void showFirmPay(RespBody<com.common.model.vo.SurePayModel> body);
    }

    abstract class PayBasePresenter extends BasePresenter<PayView> {
        @Override
        public void onStart() {
        }
    }

}
