/*
 * Drives the payment screen with three independent requests: a station lookup by location, a trade
 * lookup by id, and a payment confirmation. Each request subscribes through subscribeData, turns a
 * zero ret into a view callback, and stores its Disposable in rxManager. Error handling differs:
 * loadGas and loadTrade show ErrorHandler's text, while submitPayment shows a fixed retry message.
 */
package sjy.com.refuel.order.mvp;

import com.example.syc.sycutil.baseui.ErrorConsumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import sjy.com.refuel.model.SendPayModel;
import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.model.vo.SurePayModel;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class PayPresenter extends PayContract.PayBasePresenter {



    public void loadGas(float longitude, float latitude, int distance) {
        Disposable disposable = subscribeData(ApiClient.getService().getGasDetail(latitude, longitude, distance), new Consumer<RetObj<RetGas>>() {
            @Override
            public void accept(RetObj<RetGas> retGasRetObj) throws Exception {
                // Only ret 0 is acted on; for any other code, no callback reaches the view.
                if (retGasRetObj.getRet() == 0) {
                    view.showGas(retGasRetObj);
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String msg = new ErrorHandler<>(throwable, view).getErrorMessage();
                // The handler's text is passed on without an emptiness check, so an empty string
                // can reach showMessage.
                view.showMessage(msg);
            }
        });
        rxManager.add(disposable);
    }

    public void loadTrade(String trade_id) {

        Disposable disposable = subscribeData(ApiClient.getService().getTradeDetail(trade_id), new Consumer<RetObj<RetTrade>>() {
            @Override
            public void accept(RetObj<RetTrade> retTradeVoRetObj) throws Exception {
                if (retTradeVoRetObj.getRet() == 0) {
                    view.showTrade(retTradeVoRetObj);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(retTradeVoRetObj.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                String msg = new ErrorHandler<>(throwable, view).getErrorMessage();
                view.showMessage(msg);
            }
        });
        rxManager.add(disposable);
    }

    /**
     * Passes every payment field to confirmPay in the order listed, except sendPayModel, which is
     * not sent and is instead handed back to the view along with the reply.
     */
    public void submitPayment(String trade_id, int vip, int coupon_id,
                              String plate, String from_address, int channel, SendPayModel sendPayModel, String password, String pay_password_hash, String code, String trade_no, String redirect) {
        Disposable disposable = subscribeData(ApiClient.getService().confirmPay(trade_id, vip, coupon_id, plate, from_address, channel, password, pay_password_hash, code, trade_no, redirect), new Consumer<SurePayModel>() {
            @Override
            public void accept(SurePayModel surePayModel) throws Exception {
                if (surePayModel.getRet() == 0) {
                    // The anonymous Consumer captures the sendPayModel parameter, so the view gets
                    // the same object the caller supplied.
                    view.showPayResult(surePayModel, sendPayModel);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(surePayModel.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                // The base ErrorConsumer handling runs first, and then a fixed retry prompt is
                // shown instead of ErrorHandler's text.
                super.onError(throwable);
                view.showMessage("支付异常，请重新支付");
            }
        });

        rxManager.add(disposable);
    }

}
