package sjy.com.refuel.balance.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetAvailableBalance;
import com.common.model.vo.RetListBank;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

/**
 * code 200 时把整个回复交给页面，否则交出 msg
 */
public class WithdrawalPresenter extends WithdrawalContract.WithdrawalBasePresenter {

    public void getAvailableBalance() {
        Disposable disposable = subscribeData(ApiClient.getService().getAvailableBalance(),
                new Consumer<RespBody<RetAvailableBalance>>() {
                    @Override
                    public void accept(RespBody<RetAvailableBalance> body) throws Exception {
                        if (body.getCode() == 200) {
                            view.onBalanceLoaded(body);
                        } else {
                            view.showMessage(body.getMsg());
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String message = new ErrorHandler<>(throwable, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }

    /**
     * isInitSelected：true 为进入页面时默认选第一张卡，false 为用户点开选卡
     */
    public void getBankList(final boolean isInitSelected) {
        Disposable disposable = subscribeData(ApiClient.getService().listWithdrawalBanks(),
                new Consumer<RespBody<RetListBank>>() {
                    @Override
                    public void accept(RespBody<RetListBank> body) throws Exception {
                        if (body.getCode() == 200) {
                            view.onBankListLoaded(body, isInitSelected);
                        } else {
                            view.showMessage(body.getMsg());
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String message = new ErrorHandler<>(throwable, view).getErrorMessage();
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        rxManager.add(disposable);
    }
}
