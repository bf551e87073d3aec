/*
 * Loads the balance that can be withdrawn and the cards it can go to, passing each reply to the
 * view. The two requests are independent and can be issued in either order.
 */
package sjy.com.refuel.balance.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetAvailableBalance;
import com.common.model.vo.RetListBank;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;

/**
 * code 200 时把整个回复交给页面，否则交出 msg
 */
public class WithdrawalPresenter extends WithdrawalContract.WithdrawalBasePresenter {

    public void getAvailableBalance() {
        request(ApiClient.getService().getAvailableBalance(),
                new Consumer<RespBody<RetAvailableBalance>>() {
                    @Override
                    public void accept(RespBody<RetAvailableBalance> body) throws Exception {
                        view.onBalanceLoaded(body);
                    }
                });
    }

    /**
     * isInitSelected：true 为进入页面时默认选第一张卡，false 为用户点开选卡
     */
    public void getBankList(final boolean isInitSelected) {
        request(ApiClient.getService().listWithdrawalBanks(),
                new Consumer<RespBody<RetListBank>>() {
                    @Override
                    public void accept(RespBody<RetListBank> body) throws Exception {
                        // The flag is not sent to the server; it rides along so the same card list
                        // can either preselect the first card or open a picker.
                        view.onBankListLoaded(body, isInitSelected);
                    }
                });
    }
}
