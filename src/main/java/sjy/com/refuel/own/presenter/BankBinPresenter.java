/*
 * Looks up bank-card details for a card number and passes the response to a BankBinView, showing
 * ErrorHandler text on transport failure.
 */
package sjy.com.refuel.own.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.LRetBankBin;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class BankBinPresenter extends BankBinContract.BankBinBasePresenter {

    /**
     * Unlike the other presenters in this package, this one makes no ret check: every response
     * that arrives goes to onBankBinResult unfiltered.
     */
    public void queryBankBin(String card) {
        Disposable disposable = subscribeData(ApiClient.getService().checkBankCategory(card),
                new Consumer<LRetBankBin>() {
                    @Override
                    public void accept(LRetBankBin data) throws Exception {
                        view.onBankBinResult(data);
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                        String message = new ErrorHandler<>(throwable, view).getErrorMessage();
                        // Nothing is shown when isNotEmpty rejects the handler's message.
                        if (InputValidator.isNotEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
        // Added to rxManager like the other requests in this package.
        rxManager.add(disposable);
    }
}
