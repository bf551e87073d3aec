/*
 * Fetches a random key and verifies a payment code for the VerifyCode view. Both methods treat ret
 * 0 as success, show ErrorCode text for other codes, and add their Disposable to rxManager.
 */
package sjy.com.refuel.balance.presenter;

import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetRandom;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class VerifyCodePresenter extends VerifyCodeContract.VerifyCodeBasePresenter {

    public void requestRandom(String phoneNo, String captchaCode, String familyCard) {

        // familyCard fills the third getRandomKey slot, which the other presenters fill with a
        // type string.
        Disposable disposable = subscribeData(ApiClient.getService().getRandomKey(phoneNo, captchaCode, familyCard), new Consumer<RetRandom>() {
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
                // A failed request gets base handling only, with no message from this presenter.
                super.onError(throwable);
            }
        });
        rxManager.add(disposable);
    }

    public void verifyCode(String phoneNo, String oilCode, String code, String randomCode) {
        // Sends phoneNo, oilCode, code and randomCode to verifyPaymentCreate in declared order;
        // ret 0 reaches showResult.
        Disposable disposable = subscribeData(ApiClient.getService().verifyPaymentCreate(phoneNo, oilCode, code, randomCode), new Consumer<Ret>() {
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
                // Unlike requestRandom, a failure here also shows the ErrorHandler message, even
                // an empty one.
                super.onError(throwable);
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                view.showMessage(errorMessage);
            }
        });
        rxManager.add(disposable);
    }

}
