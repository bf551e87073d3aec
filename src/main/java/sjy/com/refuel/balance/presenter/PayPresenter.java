/*
 * Runs the payment requests for the Pay view: order checks, balance recharge, payment
 * confirmation, random keys, payment creation, withdrawal and firm-order payment. Each method
 * subscribes to one ApiClient call, forwards the reply to a view callback, and adds the Disposable
 * to rxManager. Error handling differs between methods. checkOrder, loadBalance, requestRandom and
 * createPay run only base handling; surePay also shows a fixed prompt; withdraw and firmPay skip
 * base handling and show a non-empty ErrorHandler message.
 */
package sjy.com.refuel.balance.presenter;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetWithdrawalModel;
import com.common.syc.sycutil.InputValidator;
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
import sjy.com.refuel.network.ErrorHandler;

public class PayPresenter extends PayContract.PayBasePresenter {
    /**
     * Sends payMode, mobile and gasId through the deleteBank endpoint; ret 0 reaches showResult
     * and other codes show their ErrorCode text.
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
                // Failures get only base handling here, so this presenter shows no message for
                // them.
                super.onError(throwable);
            }
        });
        rxManager.add(disposable);
    }

    /**
     * recharge expects ciphertext before price, so those two arguments are swapped relative to
     * this signature; the rest keep their order.
     */
    public void loadBalance(int payMode, String arithmetic, String cardId, int price, String ciphertext, String randomCode, String sign, String oilNo, String gasId, String token) {
        Disposable disposable = subscribeData(ApiClient.getService().recharge(payMode, arithmetic, cardId, ciphertext, price, randomCode, sign, oilNo, gasId, token), new Consumer<BalanceModel>() {
            @Override
            public void accept(BalanceModel retObj) throws Exception {
                // The recharge reply reaches showBalance with no ret check, so the view must
                // handle failure codes.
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
     * Makes the same request as the bank-list presenter's surePay, but here the reply reaches
     * showSurePay whatever its ret code, together with the captured sendPayModel.
     */
    public void surePay(String orderNo, int price, int payMode, String payToken, String authCode, int notify, final SendPayModel sendPayModel, String oilNo, String gasId, String token, String ciphertext, String TimeStamp) {
        Disposable disposable = subscribeData(ApiClient.getService().confirmPay(orderNo, price, payMode, payToken, authCode, notify, oilNo, gasId, token, ciphertext, TimeStamp), new Consumer<SurePayModel>() {
            @Override
            public void accept(SurePayModel retObj) throws Exception {
                view.showSurePay(retObj, sendPayModel);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                // Any failure shows a fixed prompt asking the user to pay again, not the
                // ErrorHandler text.
                view.showMessage("支付异常，请重新支付");
            }
        });
        rxManager.add(disposable);
    }

    public void requestRandom(String phone, String captchaCode, String type) {

        // Gets a random key from getRandomKey; a ret of 0 reaches showRandom, and a failed request
        // gets nothing beyond base handling.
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
     * Sends area, chargeType, mobile, oilNo, price and productNo to the addBank endpoint in
     * declared order; ret 0 reaches showPayCreate.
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

    /**
     * 提现到 bankNumber 这张卡：amount 为元（输入的文字），password 为按 randomKey 加密的支付密码
     */
    public void withdraw(String amount, String bankNumber, String password, String randomKey) {
        // Sends amount, bankNumber, password and randomKey to withdraw in declared order.
        Disposable disposable = subscribeData(ApiClient.getService().withdraw(amount, bankNumber, password, randomKey), new Consumer<RespBody<RetWithdrawalModel>>() {
            @Override
            public void accept(RespBody<RetWithdrawalModel> body) throws Exception {
                view.showWithdrawal(body);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                // Base handling is skipped. An empty ErrorHandler message leaves the failure
                // silent, and a non-empty one is shown.
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(errorMessage)) {
                    view.showMessage(errorMessage);
                }
            }
        });
        rxManager.add(disposable);
    }

    /**
     * 企业订单（firm/confirm_pay）：payType 6 企业余额、4 银行卡（bankId），password 为按 randomKey 加密的支付密码
     */
    public void firmPay(String orderNo, int payType, int bankId, String randomKey, String password, int couponId,
                        String appType, String imei, String simId, String mechineId, String macAddr) {
        // All eleven arguments go to confirmFirmPay in declared order, and bankId is sent even
        // when payType does not use a card. The reply is typed with the com.common SurePayModel,
        // not the one imported above.
        Disposable disposable = subscribeData(ApiClient.getService().confirmFirmPay(orderNo, payType, bankId, randomKey, password, couponId,
                appType, imei, simId, mechineId, macAddr), new Consumer<RespBody<com.common.model.vo.SurePayModel>>() {
            @Override
            public void accept(RespBody<com.common.model.vo.SurePayModel> body) throws Exception {
                view.showFirmPay(body);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                // As in withdraw, base handling is skipped and only a non-empty message is shown.
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(errorMessage)) {
                    view.showMessage(errorMessage);
                }
            }
        });
        rxManager.add(disposable);
    }
}
