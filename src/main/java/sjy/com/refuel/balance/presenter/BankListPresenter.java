/*
 * Loads the bank list and confirms payments for the BankList view; each call subscribes to one
 * ApiClient request and adds its Disposable to rxManager.
 */
package sjy.com.refuel.balance.presenter;

import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetBank;
import sjy.com.refuel.model.vo.SurePayModel;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class BankListPresenter extends BankListContract.BankListBasePresenter {
    /**
     * The listBanks reply goes straight to showBankList with no ret check. Failures run base
     * handling and then show the ErrorHandler message.
     */
    public void loadBankList() {
        Disposable disposable = subscribeData(ApiClient.getService().listBanks(), new Consumer<RetArray<RetBank>>() {
            @Override
            public void accept(RetArray<RetBank> userVoRetObj) throws Exception {
                view.showBankList(userVoRetObj);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                view.showMessage(errorMessage);
            }
        });
        rxManager.add(disposable);
    }

    /**
     * Sends every argument except sendPayModel to confirmPay in declared order. sendPayModel is
     * final so the consumer can capture it and hand it back with the reply.
     */
    public void surePay(String orderNo, int price, int payMode, String payToken, String authCode, int notify, final SendPayModel sendPayModel, String oilNo, String gasId, String token, String ciphertext, String TimeStamp) {
        Disposable disposable = subscribeData(ApiClient.getService().confirmPay(orderNo, price, payMode, payToken, authCode, notify, oilNo, gasId, token, ciphertext, TimeStamp), new Consumer<SurePayModel>() {
            @Override
            public void accept(SurePayModel retObj) throws Exception {
                // Only ret 0 reaches showSurePay; any other code is shown as its ErrorCode text.
                if (retObj.getRet() == 0) {
                    view.showSurePay(retObj, sendPayModel);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(retObj.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                // Any failure shows this fixed prompt, which reports a payment error and asks the
                // user to pay again, instead of the ErrorHandler text.
                view.showMessage("支付异常，请重新支付");
            }
        });
        rxManager.add(disposable);
    }
}
