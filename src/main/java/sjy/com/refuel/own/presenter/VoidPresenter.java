/*
 * Sends a request whose outcome never reaches the view, since VoidView adds no callbacks of its
 * own.
 */
package sjy.com.refuel.own.presenter;

import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.global.RefuelAppication;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.network.ApiClient;

public class VoidPresenter extends VoidContract.VoidBasePresenter {


    /**
     * Calls the logout endpoint with the current token from RefuelAppication.sessionToken().
     */
    public void ping() {
        // 结果与错误均不处理
        Disposable disposable = subscribeData(ApiClient.getService().logout(RefuelAppication.sessionToken()),
                new Consumer<Ret>() {
                    @Override
                    public void accept(Ret data) throws Exception {
                    }
                },
                new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) throws Exception {
                    }
                });
        // The subscription is still added to rxManager even though both consumers are empty.
        rxManager.add(disposable);
    }


}
