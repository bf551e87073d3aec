/*
 * Fetches the user's receipt records and saves an edited one through the API, reporting to a
 * ReceiptView. Both requests follow the same steps: subscribe through subscribeData, add the
 * Disposable to rxManager, and send ret 0 to the success callback. Other ret values are turned
 * into text by ErrorCode, and transport failures go through ErrorHandler.
 */
package sjy.com.refuel.own.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetUserReceipt;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class ReceiptPresenter extends ReceiptContract.ReceiptBasePresenter {

    /**
     * Takes no arguments; on success the whole RetArray wrapper, not just its items, goes to
     * onReceiptsResult.
     */
    public void loadReceipts() {
        Disposable disposable = subscribeData(ApiClient.getService().listReceipts(),
                new Consumer<RetArray<RetUserReceipt>>() {
                    @Override
                    public void accept(RetArray<RetUserReceipt> data) throws Exception {
                        if (data.getRet() == 0) {
                            view.onReceiptsResult(data);
                        } else {
                            view.showMessage(ErrorCode.getErrorMessage(data.getRet()));
                        }
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String message = new ErrorHandler<>(throwable, view).getErrorMessage();
                        // Nothing is shown when isNotEmpty rejects the error message.
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });

        rxManager.add(disposable);
    }

    /**
     * All nine values are passed to editReceipt in the same order. No checks are made here, so
     * callers must validate them first.
     */
    public void submitUserReceipt(String bank_name, String type, String receipt_remark, String unicode,
                                  String address, String bank_no, String address_no, String recipient_name,
                                  String recipient_tel) {
        Disposable disposable = subscribeData(ApiClient.getService().editReceipt(bank_name, type, receipt_remark,
                unicode, address, bank_no, address_no, recipient_name, recipient_tel),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret data) throws Exception {
                        if (data.getRet() == 0) {
                            // Success hands back only the Ret, not the saved receipt.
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
                            // Transport failures whose message isNotEmpty rejects stay silent.
                            view.showMessage(message);
                        }
                    }
                });

        // Added to rxManager like loadReceipts.
        rxManager.add(disposable);

    }
}
