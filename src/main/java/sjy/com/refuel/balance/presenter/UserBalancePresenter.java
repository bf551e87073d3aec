/*
 * Loads the user's info and a recharge order's status for the UserBalance view, passing each
 * RetObj reply on without checking its ret code.
 */
package sjy.com.refuel.balance.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.RetOrderStatus;
import sjy.com.refuel.model.vo.UserVo;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class UserBalancePresenter extends UserBalanceContract.UserBalanceBasePresenter {
    public void loadUserInfo() {
        Disposable disposable = subscribeData(ApiClient.getService().getUserInfo(), new Consumer<RetObj<UserVo>>() {
            @Override
            public void accept(RetObj<UserVo> userVoRetObj) throws Exception {
                view.showUserInfo(userVoRetObj);
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) throws Exception {
                // Base handling is skipped, and the ErrorHandler message is shown only when it is
                // non-empty.
                String errorMessage = new ErrorHandler<>(throwable, view).getErrorMessage();
                if (InputValidator.isNotEmpty(errorMessage))
                    view.showMessage(errorMessage);
            }
        });
        rxManager.add(disposable);
    }

    /**
     * Sends id to queryRechargeStatus and passes the reply to showOrderStatus as it arrives.
     */
    public void loadOrderStatus(String id) {
        Disposable disposable = subscribeData(ApiClient.getService().queryRechargeStatus(id), new Consumer<RetObj<RetOrderStatus>>() {
            @Override
            public void accept(RetObj<RetOrderStatus> userVoRetObj) throws Exception {
                view.showOrderStatus(userVoRetObj);
            }
        }, new ErrorConsumer() {
            // The empty handler swallows every failure: the view gets no callback and no message,
            // so a screen waiting on a status sees nothing happen.
            @Override
            public void onError(Throwable throwable) throws Exception {
            }
        });
        rxManager.add(disposable);
    }
}
