/*
 * Declares the contract for the account detail list: a view that receives one page of charge
 * records together with first/last flags, and its base presenter.
 */
package sjy.com.refuel.balance.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.RetCharge;

/**
 * 账户明细
 */

public interface ChargeListContract {
    interface ChargeListView extends MessageView {
        void showCharges(PageResult<RetCharge> retObj, boolean isFirst, boolean isLast);
    }

    abstract class ChargeListBasePresenter extends BasePresenter<ChargeListView> {
        @Override
        public void onStart() {
        }
    }

}
