/*
 * Turns a failed network call into a message for the UI. On HTTP 417 it logs the user out and
 * sends them to log in again, using the owner, an Activity or a support Fragment, as the context
 * for that redirect.
 */
package sjy.com.refuel.network;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.common.syc.sycutil.ToastUtils;

import retrofit2.adapter.rxjava2.HttpException;

import sjy.com.refuel.global.RefuelAppication;
import sjy.com.refuel.login.LoginActivity;
import sjy.com.refuel.main.MainActivity;

/**
 * 通用联网错误处理类（功能：处理外异地登录,具体的错误信息）
 */
public class ErrorHandler<T> {

    private Throwable throwable;
    private T owner;

    public ErrorHandler(Throwable throwable, T owner) {
        this.owner = owner;
        this.throwable = throwable;
    }

    /**
     * Returns null on 417, whether or not a redirect happened, so callers must guard before
     * showing the result. Any other HttpException gives "服务异常" and any other failure gives "网络异常".
     */
    public String getErrorMessage() {
        String errorMessage = null;

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.response().code() == 417) {
                Activity activity = null;
                if (owner instanceof Activity) {
                    activity = (Activity) owner;
                }
                // A detached Fragment returns no activity, and an owner of any other type leaves
                // activity null. In both cases the logout and redirect are skipped.
                if (owner instanceof Fragment) {
                    activity = ((Fragment) owner).getActivity();
                }
                if (activity != null) {
                    ToastUtils.show(activity, "异地登录");
                    RefuelAppication.saveUser(null);
                    RefuelAppication.currentUser = null;
                    RefuelAppication.loggedIn = false;
                    if (activity instanceof MainActivity){
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                    }
                    else {
                        Intent intent = new Intent(activity, MainActivity.class);
                        // CLEAR_TOP finishes the screens stacked above an existing MainActivity
                        // instead of opening a second one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("isLogin",true);
                        activity.startActivity(intent);
                    }

                }

            } else {
                errorMessage = "服务异常";
            }
        } else {
            errorMessage = "网络异常";
        }

        return errorMessage;
    }


}
