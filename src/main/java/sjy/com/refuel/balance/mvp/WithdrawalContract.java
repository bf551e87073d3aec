/*
 * Declares the withdrawal view's two data callbacks and a presenter base bound to it;
 * WithdrawalPresenter fills both.
 */
package sjy.com.refuel.balance.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetAvailableBalance;
import com.common.model.vo.RetListBank;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.network.RespBodyPresenter;

/**
 * 提现：可提现余额与可提现的银行卡
 */
public interface WithdrawalContract {

    interface WithdrawalView extends MessageView {
        void onBalanceLoaded(RespBody<RetAvailableBalance> retAvailableBalance);

        /**
         * isInitSelected 原样来自 getBankList
         */
        void onBankListLoaded(RespBody<RetListBank> data, boolean isInitSelected);
    }

    /**
     * Lets WithdrawalPresenter reach the view through RespBodyPresenter's typed view field.
     */
    abstract class WithdrawalBasePresenter extends RespBodyPresenter<WithdrawalView> {
    }
}
