/*
 * Entry screen with no layout of its own that decides where the app starts and then finishes
 * itself. initData wipes the stored login state once, guarded by clear_flag. It then opens
 * MainActivity if guide_flag is set and GuideActivity otherwise.
 */
package sjy.com.refuel.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.common.global.AppGlobal;
import com.common.syc.sycutil.SharedPrefsHelper;
import com.example.syc.sycutil.baseui.BaseActivity;

public class LuanchActivity extends BaseActivity {


    ///////////////////////////////////////////////////////////////////////////
    // 生命周期
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        //取消标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initData() {
        boolean[] cleanFlag = {false};
        boolean cleared = SharedPrefsHelper.getInstance().getBoolean("clear_flag", cleanFlag);
        // This branch runs until clear_flag is first written as true, so the logout happens once
        // rather than on every launch.
        if (!cleared) {
            //清除用户登录状态
            com.common.global.AppGlobal.isLogin = false;
            com.common.global.AppGlobal.loginUser = null;
            AppGlobal.setUserInfo(null);
            SharedPrefsHelper.getInstance().putBoolean("clear_flag", true);
        }
        boolean[] launchFlags = {false};
        // guide_flag is written only by GuideActivity's continue button, so the guide keeps
        // showing until the user taps it.
        boolean launched = SharedPrefsHelper.getInstance().getBoolean("guide_flag", launchFlags);
        if (launched) {
            //第二次
            openActivity(MainActivity.class);
        } else {
            //第一次，启动引导页
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
        }
        // Finishing here keeps this screen out of the back stack, whichever screen was opened.
        finish();
    }

    @Override
    protected void loadData() {

    }
}
