package sjy.com.refuel.balance.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetRandom;
import com.common.model.vo.UserVo;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.ErrorConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;
import sjy.com.refuel.network.ErrorHandler;

/**
 * code 200 时把整个回复交给页面，否则交出 msg
 */
public class ChangePayPresenter extends ChangePayContract.ChangePayBasePresenter {

    public void getRandom(String pkgName, String appName) {
        Disposable disposable = subscribeData(ApiClient.getService().getPayRandom("ANDROID", pkgName, appName),
                new Consumer<RespBody<RetRandom>>() {
                    @Override
                    public void accept(RespBody<RetRandom> body) throws Exception {
                        if (body.getCode() == 200) {
                            view.onRandomSuccess(body);
                        } else {
                            view.showMessage(body.getMsg());
                        }
                    }
                }, new ErrorConsumer() {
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
     * oldPassword、newPassword 都是安全控件按 randomKey 的随机因子给出的密文
     */
    public void changePayPassword(String randomKey, String oldPassword, String newPassword) {
        Disposable disposable = subscribeData(ApiClient.getService().changePayPassword(randomKey, oldPassword, newPassword),
                new Consumer<RespBody<UserVo>>() {
                    @Override
                    public void accept(RespBody<UserVo> body) throws Exception {
                        if (body.getCode() == 200) {
                            view.onChangeSuccess(body);
                        } else {
                            view.showMessage(body.getMsg());
                        }
                    }
                }, new ErrorConsumer() {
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
}
