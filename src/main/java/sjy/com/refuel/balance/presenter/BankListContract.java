/*
 * Declares the bank-list screen's contract: a view that shows the list of banks and shows a
 * confirmed payment alongside a SendPayModel, plus a base presenter for that view.
 */
package sjy.com.refuel.balance.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetBank;
import sjy.com.refuel.model.vo.SurePayModel;

public interface BankListContract {
    interface BankListView extends MessageView {
        void showBankList(RetArray<RetBank> retObj);

        void showSurePay(SurePayModel surePayModel, SendPayModel sendPayModel);
    }

    abstract class BankListBasePresenter extends BasePresenter<BankListView> {
        @Override
        public void onStart() {
        }
    }

}
