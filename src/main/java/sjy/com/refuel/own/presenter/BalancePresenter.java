/*
 * Submits SMS verification codes to two API endpoints and reports the outcome to a BalanceView.
 * Each method subscribes through subscribeData and adds the Disposable to rxManager. It then
 * splits the response on its ret field: 0 goes to the success callback, and any other value is
 * turned into a message by ErrorCode. Transport errors become text through ErrorHandler.
 */
package sjy.com.refuel.own.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.BalanceModel;
import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class BalancePresenter extends BalanceContract.BalanceBasePresenter {


    /**
     * Verifies the code for adding a bank card; on success onRetResult gets the Ret as received.
     */
    public void confirmVerifyCode(String txn_seqno, String sms_code) {
        Disposable disposable = subscribeData(ApiClient.getService().verifyAddBank(txn_seqno, sms_code),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret data) throws Exception {
                        if (data.getRet() == 0) {
                            view.onRetResult(data);
                        } else {
                            view.showMessage(ErrorCode.getErrorMessage(data.getRet()));
                        }
                    }
                },
                new ErrorConsumer() {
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
     * Verifies a recharge code. type is not sent to the server; the callback only captures it and
     * hands it back in onBalanceResult so the view can pick its next screen.
     */
    public void confirmBalanceVerifyCode(String txn_seqno, String sms_code, final int type) {
        Disposable disposable = subscribeData(ApiClient.getService().verifyRecharge(txn_seqno, sms_code),
                new Consumer<BalanceModel>() {
                    @Override
                    public void accept(BalanceModel data) throws Exception {
                        if (data.getRet() == 0) {
                            // Only ret 0 reaches onBalanceResult; every other code is shown as a
                            // message, which also re-enables the view's button.
                            view.onBalanceResult(data, type);
                        } else {
                            view.showMessage(ErrorCode.getErrorMessage(data.getRet()));
                        }
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String message = new ErrorHandler<>(throwable, view).getErrorMessage();
                        // When isNotEmpty rejects the message, showMessage is skipped and the save button
                        // is left as it was.
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });

        // Added to rxManager like the add-bank request above.
        rxManager.add(disposable);

    }

}
