/*
 * Declares the bank-card screen's contract: view callbacks for a card-type lookup, a plain result,
 * a created payment and an unbind result, plus a base presenter typed to that view.
 */
package sjy.com.refuel.balance.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.LRetBankBin;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetPayCreate;

public interface BankBinContract {
    interface BankBinView extends MessageView {
        void showBankBin(LRetBankBin retObj);

        void showResult(Ret retObj);

        void showPayCreate(RetPayCreate retObj);

        void showUnbindResult(Ret retObj);
    }

    abstract class BankBinBasePresenter extends BasePresenter<BankBinView> {
        @Override
        public void onStart() {
        }
    }

}
