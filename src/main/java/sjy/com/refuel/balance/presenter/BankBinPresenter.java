/*
 * Sends bank-card requests for the BankBin view and routes each reply back to it. Every method
 * subscribes to one ApiClient call, hands the reply to a view callback, and registers the
 * resulting Disposable in rxManager. In every method except loadBankBin, a reply counts as success
 * only when getRet() is 0; any other code is turned into text by ErrorCode and shown instead.
 * Network failures are reduced to a message by ErrorHandler.
 */
package sjy.com.refuel.balance.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import java.io.File;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.LRetBankBin;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetPayCreate;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class BankBinPresenter extends BankBinContract.BankBinBasePresenter {
    /**
     * Forwards the checkBankCategory reply to showBankBin without checking its ret code, so the
     * view must deal with failure codes itself.
     */
    public void loadBankBin(String order) {
        Disposable disposable = subscribeData(ApiClient.getService().checkBankCategory(order), new Consumer<LRetBankBin>() {
            @Override
            public void accept(LRetBankBin userVoRetObj) throws Exception {
                view.showBankBin(userVoRetObj);

            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                // Unlike the other methods here, this handler skips super.onError and shows the
                // message only when it is non-empty, so a failure with no text stays silent.
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(errorMessage))
                    view.showMessage(errorMessage);
            }
        });
        // The subscription is added to rxManager rather than dropped, which keeps it with the
        // presenter's other subscriptions.
        rxManager.add(disposable);
    }

    /**
     * Calls the sendSms endpoint with the bank ID and reports success through showUnbindResult.
     */
    public void unbindCard(String bankID) {
        Disposable disposable = subscribeData(ApiClient.getService().sendSms(bankID), new Consumer<Ret>() {
            @Override
            public void accept(Ret userVoRetObj) throws Exception {
                // For example, a reply with ret 0 reaches showUnbindResult, while a reply with ret
                // 5 is passed to ErrorCode.getErrorMessage(5) and only that text is shown.
                if (userVoRetObj.getRet() == 0) {
                    view.showUnbindResult(userVoRetObj);

                } else {
                    view.showMessage(ErrorCode.getErrorMessage(userVoRetObj.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                // Base handling runs first, and the ErrorHandler text is then shown even if it is
                // empty.
                super.onError(throwable);
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                view.showMessage(errorMessage);
            }
        });
        rxManager.add(disposable);
    }

    /**
     * Sends the card number and SMS code to verifySmsCode; a ret of 0 reaches showResult.
     */
    public void bindCard(String icCard, String validate) {
        Disposable disposable = subscribeData(ApiClient.getService().verifySmsCode(icCard, validate), new Consumer<Ret>() {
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
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                view.showMessage(errorMessage);
            }
        });
        rxManager.add(disposable);
    }

    /**
     * Passes the seven string fields to createPayment in the order they are declared; a ret of 0
     * reaches showPayCreate.
     */
    public void createPay(String code, String authCode, String card, String oilNo, String orderId, String price, String productNo, File f1, File f2) {
        Disposable disposable = subscribeData(ApiClient.getService().createPayment(code, authCode, card, oilNo, orderId, price, productNo), new Consumer<RetPayCreate>() {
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
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                view.showMessage(errorMessage);
            }
        });
        rxManager.add(disposable);
    }
}
