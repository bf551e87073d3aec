/*
 * Requests user info and passes the wrapped RetObj straight to UserView.showUser, ret code
 * included. On failure the base ErrorConsumer runs first. ErrorHandler's message is then shown
 * only when it is non-empty, so an empty message produces no output.
 */
package sjy.com.refuel.main.presenter;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.model.vo.UserVo;
import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

public class UserPresenter extends UserContract.UserBasePresenter {

    public void loadUser() {
        Disposable disposable=subscribeData(ApiClient.getService().getUserInfo(),new Consumer<RetObj<UserVo>>() {
            @Override
            public void accept(RetObj<UserVo> userVoRet) throws Exception {
                view.showUser(userVoRet);
            }
        }, new ErrorConsumer(){
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                String msg=new ErrorHandler<>(throwable,view).getErrorMessage();
                if (InputValidator.isNotEmpty(msg))
                    view.showMessage(msg);
            }

        });
        // Registered with rxManager like the other requests.
        rxManager.add(disposable);
    }
}
