/*
 * Shows a four-page onboarding carousel and, from its last page, lets the user continue to login.
 * initView sets a title-less full-screen window before inflating and binding views. initData fills
 * the banner with the boot images and watches page changes to reveal the button. Tapping it stores
 * guide_flag as true, which LuanchActivity reads to skip this screen on later starts.
 */
package sjy.com.refuel.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.syc.sycutil.SharedPrefsHelper;
import com.common.widget.BannerViewHolder;
import com.common.widget.banner.ConvenientBanner;
import com.common.widget.banner.ViewHolderCreator;
import com.example.syc.sycutil.baseui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import sjy.com.refuel.R;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.mGuideRegisterBtn)
    protected Button mGuideRegisterBtn;

    @BindView(R.id.mConvenientBanner)
    protected ConvenientBanner mConvenientBanner;

    /**
     * The order here is the display order; the last entry's index decides when the continue button
     * appears.
     */
    private int[] bootPageIds = {R.mipmap.boot_page1, R.mipmap.boot_page2,
            R.mipmap.boot_page3, R.mipmap.boot_page4};

    ///////////////////////////////////////////////////////////////////////////
    // 生命周期
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void initView() {
        //取消标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before the content is set, so this call has to stay
        // after requestWindowFeature.
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mGuideRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不是第一次启动
                SharedPrefsHelper.getInstance().putBoolean("guide_flag", true);
                // Navigation goes by route path, so the login screen must be registered under
                // /app/LoginActivity; finish() then removes the guide from the back stack.
                ARouter.getInstance()
                        .build("/app/LoginActivity")
                        .navigation();
                finish();
            }
        });
        // The banner takes a list of Object, so each drawable id is boxed as an Integer.
        List<Object> networkImages = new ArrayList<>();
        for (int i = 0; i < bootPageIds.length; i++) {
            networkImages.add(bootPageIds[i]);
        }
        mConvenientBanner.setPages(new ViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerViewHolder();
            }
        }, networkImages);

        mConvenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four pages, only position 3 shows the button. Looping is then switched off,
                // and this listener never turns it back on.
                if (position == (bootPageIds.length - 1)) {
                    mGuideRegisterBtn.setVisibility(View.VISIBLE);
                    mConvenientBanner.setCanLoop(false);
                } else {
                    mGuideRegisterBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void loadData() {

    }
}
