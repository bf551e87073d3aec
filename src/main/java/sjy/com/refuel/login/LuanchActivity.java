/*
 * Launch screen with no layout of its own: it goes full screen without a title, then reads the
 * guide_flag preference. When the flag is true it opens the main screen; otherwise, including when
 * the flag was never saved, it opens the guide screen. It finishes itself in both cases.
 */
package sjy.com.refuel.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.common.syc.sycutil.SharedPrefsHelper;
import com.example.syc.sycutil.baseui.BaseActivity;

import sjy.com.refuel.main.GuideActivity;
import sjy.com.refuel.main.MainActivity;

public class LuanchActivity extends BaseActivity {

    @Override
    protected void initView() {
        // The no-title feature must be requested before any content view is set, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initData() {
        if (SharedPrefsHelper.getInstance().getBoolean("guide_flag", false)) {
            openActivity(MainActivity.class);
            finish();
        }else {
            startActivity(new Intent(LuanchActivity.this,GuideActivity.class));
            finish();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
