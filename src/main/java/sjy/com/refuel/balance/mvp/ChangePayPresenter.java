/*
 * Issues the two requests of a payment-password change: first a random factor, then the change
 * itself with the key that factor came with.
 */
package sjy.com.refuel.balance.mvp;

import com.common.model.vo.RespBody;
import com.common.model.vo.RetRandom;
import com.common.model.vo.UserVo;

import io.reactivex.functions.Consumer;

import sjy.com.refuel.network.ApiClient;

/**
 * code 200 时把整个回复交给页面，否则交出 msg
 */
public class ChangePayPresenter extends ChangePayContract.ChangePayBasePresenter {

    public void getRandom(String pkgName, String appName) {
        // The platform is always sent as "ANDROID"; only the package and app name vary.
        request(ApiClient.getService().getPayRandom("ANDROID", pkgName, appName),
                new Consumer<RespBody<RetRandom>>() {
                    @Override
                    public void accept(RespBody<RetRandom> body) throws Exception {
                        view.onRandomSuccess(body);
                    }
                });
    }

    /**
     * oldPassword、newPassword 都是安全控件按 randomKey 的随机因子给出的密文
     */
    public void changePayPassword(String randomKey, String oldPassword, String newPassword) {
        // randomKey must be the one that came with the random factor used to encrypt both
        // passwords. The presenter does not keep it, so the view has to hold it between the two
        // calls.
        request(ApiClient.getService().changePayPassword(randomKey, oldPassword, newPassword),
                new Consumer<RespBody<UserVo>>() {
                    @Override
                    public void accept(RespBody<UserVo> body) throws Exception {
                        view.onChangeSuccess(body);
                    }
                });
    }
}
