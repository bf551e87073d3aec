package sjy.com.refuel.balance.presenter;

import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.BalanceModel;
import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetPayCreate;
import sjy.com.refuel.model.vo.RetRandom;
import sjy.com.refuel.model.vo.SurePayModel;
import sjy.com.refuel.network.ApiClient;

/**
 * checkOrder, requestRandom and createPay filter on ret 0; loadBalance and surePay forward the
 * response without a check.
 */
public class PayPresenter extends PayContract.PayBasePresenter {
    /**
     * Network errors reach only the base ErrorConsumer; the view gets no message.
     */
    public void checkOrder(int payMode, String mobile, String gasId) {
        Disposable disposable = subscribeData(ApiClient.getService().deleteBank(payMode, mobile, gasId), new Consumer<Ret>() {
            @Override
            public void accept(Ret userVoRetObj) throws Exception {
                if (userVoRetObj.getRet() == 0) {
                    view.showResult(userVoRetObj);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(userVoRetObj.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
            }
        });
        rxManager.add(disposable);
    }

    /**
     * In the service call, price moves after ciphertext, so keep both argument orders in step when
     * editing.
     */
    public void loadBalance(int payMode, String arithmetic, String cardId, int price, String ciphertext, String randomCode, String sign, String oilNo, String gasId, String token) {
        Disposable disposable = subscribeData(ApiClient.getService().recharge(payMode, arithmetic, cardId, ciphertext, price, randomCode, sign, oilNo, gasId, token), new Consumer<BalanceModel>() {
            @Override
            public void accept(BalanceModel retObj) throws Exception {
                // No ret check; the view must inspect the model itself.
                view.showBalance(retObj);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
            }
        });
        rxManager.add(disposable);
    }

    /**
     * sendPayModel is not sent to the server; the callback holds it and returns it with the reply
     * so the view can pair them.
     */
    public void surePay(String orderNo, int price, int payMode, String payToken, String authCode, int notify, final SendPayModel sendPayModel, String oilNo, String gasId, String token, String ciphertext, String TimeStamp) {
        Disposable disposable = subscribeData(ApiClient.getService().confirmPay(orderNo, price, payMode, payToken, authCode, notify, oilNo, gasId, token, ciphertext, TimeStamp), new Consumer<SurePayModel>() {
            @Override
            public void accept(SurePayModel retObj) throws Exception {
                // Forwarded without a ret check, unlike BankListPresenter.surePay.
                view.showSurePay(retObj, sendPayModel);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                // Any transport failure shows one fixed message asking the user to pay again,
                // after the base handling.
                view.showMessage("支付异常，请重新支付");
            }
        });
        rxManager.add(disposable);
    }

    public void requestRandom(String phone, String captchaCode, String type) {

        Disposable disposable = subscribeData(ApiClient.getService().getRandomKey(phone, captchaCode, type), new Consumer<RetRandom>() {
            @Override
            public void accept(RetRandom userVoRetObj) throws Exception {
                if (userVoRetObj.getRet() == 0) {
                    view.showRandom(userVoRetObj);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(userVoRetObj.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
            }
        });
        rxManager.add(disposable);
    }

    /**
     * price is a String here, while loadBalance and surePay take an int.
     */
    public void createPay(String area, String chargeType, String mobile, String oilNo, String price, String productNo) {
        Disposable disposable = subscribeData(ApiClient.getService().addBank(area, chargeType, mobile, oilNo, price, productNo), new Consumer<RetPayCreate>() {
            @Override
            public void accept(RetPayCreate userVoRetObj) throws Exception {
                if (userVoRetObj.getRet() == 0) {
                    view.showPayCreate(userVoRetObj);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(userVoRetObj.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
            }
        });
        rxManager.add(disposable);
    }
}
