/*
 * Pairs a presenter base, whose start does nothing, with view callbacks for SMS-code verification:
 * BalanceView gets either the recharge result with its type flag or the add-bank Ret.
 */
package sjy.com.refuel.own.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.BalanceModel;
import sjy.com.refuel.model.vo.Ret;

public interface BalanceContract {

    abstract class BalanceBasePresenter extends BasePresenter<BalanceView> {
        @Override
        public void start() {
        }
    }


    interface BalanceView extends MessageView {
        void onBalanceResult(BalanceModel balanceModel, int type);

        void onRetResult(Ret retArray);
    }

}
