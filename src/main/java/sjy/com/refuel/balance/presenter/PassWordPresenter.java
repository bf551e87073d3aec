/*
 * Handles the password-recovery flow for the Password view: fetching a random key, loading
 * find-password info and submitting a reset. Each method subscribes to one ApiClient call, treats
 * ret 0 as success for its view callback, shows ErrorCode text for other codes, and adds the
 * Disposable to rxManager.
 */
package sjy.com.refuel.balance.presenter;

import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.ErrorCode;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetFindPassWord;
import sjy.com.refuel.model.vo.RetRandom;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class PassWordPresenter extends PasswordContract.PasswordBasePresenter {

    /**
     * Sends mobile, captchaCode and type to getRandomKey in that order; success reaches
     * showRandom.
     */
    public void getRandomCode(String mobile, String captchaCode, String type) {
        Disposable disposable = subscribeData(ApiClient.getService().getRandomKey(mobile, captchaCode, type), new Consumer<RetRandom>() {
            @Override
            public void accept(RetRandom userVoRetObj) throws Exception {
                if (userVoRetObj.getRet() == 0) {
                    view.showRandom(userVoRetObj);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(userVoRetObj.getRet()));
                }
            }
        }, new ErrorConsumer() {
            // Only base handling runs on failure, so this presenter shows no message when the
            // request itself fails.
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
            }
        });
        rxManager.add(disposable);
    }

    /**
     * verifyFindPassword takes the arguments in reverse order: resetPassword("a", "b", "123")
     * sends ("123", "b", "a"). Callers must therefore pass first, last and vCode in this method's
     * order.
     */
    public void resetPassword(String first, String last, String vCode) {
        Disposable disposable = subscribeData(ApiClient.getService().verifyFindPassword(vCode, last, first), new Consumer<Ret>() {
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
     * Takes no input; on success the RetFindPassWord reply is passed to showFindPassWord.
     */
    public void loadFindPasswordInfo() {
        Disposable disposable = subscribeData(ApiClient.getService().findPasswordInfo(), new Consumer<RetFindPassWord>() {
            @Override
            public void accept(RetFindPassWord userVoRetObj) throws Exception {
                if (userVoRetObj.getRet() == 0) {
                    view.showFindPassWord(userVoRetObj);
                } else {
                    view.showMessage(ErrorCode.getErrorMessage(userVoRetObj.getRet()));
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                // Base handling runs first, and the ErrorHandler text is then shown even when it
                // is empty.
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                view.showMessage(errorMessage);
            }
        });
        rxManager.add(disposable);
    }
}
