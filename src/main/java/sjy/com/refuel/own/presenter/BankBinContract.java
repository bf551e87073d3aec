/*
 * Declares a view callback for a bank-card lookup result and a presenter base whose start is
 * empty.
 */
package sjy.com.refuel.own.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.LRetBankBin;

public interface BankBinContract {

    abstract class BankBinBasePresenter extends BasePresenter<BankBinView> {
        @Override
        public void start() {
        }
    }


    interface BankBinView extends MessageView {
        void onBankBinResult(LRetBankBin retBankBin);
    }

}
