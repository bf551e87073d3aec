/*
 * Backs MainActivity's update check and device-token registration. loadVersion forwards the
 * response data to showVersion only when ret is 0. Other codes and network errors then stay silent
 * apart from the base ErrorConsumer handling. submitDeviceToken sends the stored token and ignores
 * the reply, and any error gets only the base handling.
 */
package sjy.com.refuel.main.presenter;

import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetAppVersion;
import sjy.com.refuel.model.vo.RetObj;
import sjy.com.refuel.network.ApiClient;

public class VersionPresenter extends VersionContract.VersionBasePresenter {

    public void loadVersion(int type) {
        Disposable disposable=subscribeData(ApiClient.getService().getAppVersion(0),new Consumer<RetObj<RetAppVersion>>() {
            @Override
            public void accept(RetObj<RetAppVersion> version) throws Exception {
                // getData can still be null here; MainActivity.showVersion checks for that.
                if (version.getRet() == 0)
                    view.showVersion(version.getData());
            }
        }, new ErrorConsumer(){
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
            }
        });
        rxManager.add(disposable);
    }

    public void submitDeviceToken(String device_token) {
        Disposable disposable=subscribeData(ApiClient.getService().updateDeviceToken(device_token),new Consumer<Ret>() {
            @Override
            public void accept(Ret version) throws Exception {
            }
        }, new ErrorConsumer(){
            @Override
            public void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
            }
        });
        rxManager.add(disposable);
    }
}
