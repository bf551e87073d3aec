/*
 * Shows a tabbed coupon screen. initView sets the layout, a dark status-bar font and the view
 * bindings, then registers this activity as the navigation bar's listener. initData builds a
 * TabAdapter over the pager, the tab container and the indicator image, then selects the first
 * tab. The optional "passdata" string extra is forwarded to the adapter only when it is present.
 * initData uses the bound views, so it must run after initView has bound them.
 */
package sjy.com.refuel.own.coupon;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.TabAdapter;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * description：优惠券
 */
public class CouponActivity extends BaseActivity implements NavigationBarListener {
    @BindView(R.id.mHomeViewPager)
    protected ViewPager mHomeViewPager;
    @BindView(R.id.mLiveLinerLayout)
    protected LinearLayout mLiveLinerLayout;
    @BindView(R.id.mIndicatorImg)
    protected ImageView mIndicatorImg;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    private TabAdapter tabAdapter;

    @Override
    protected void initView() {
        // The layout has to be set before ButterKnife.bind, because binding looks up the ids in
        // the content view set here.
        setContentView(R.layout.activity_coupon);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {
        String passData = getIntent().getStringExtra("passdata");
        // When isNotEmpty accepts passData it is handed on to TabAdapter; otherwise the adapter is built
        // without it.
        if (InputValidator.isNotEmpty(passData)) {
            tabAdapter = new TabAdapter(mHomeViewPager, mLiveLinerLayout, this, 1, getSupportFragmentManager(), mIndicatorImg, passData);
        } else {
            tabAdapter = new TabAdapter(mHomeViewPager, mLiveLinerLayout, this, 1, getSupportFragmentManager(), mIndicatorImg);
        }
        // Tab index 0 is selected only after either constructor has run, so tabAdapter is never
        // null at this point.
        tabAdapter.selectTab(0);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 返回
     */
    @Override
    public void onBack() {
        // Closes only this activity; no result is set on the way out.
        finish();
    }
}
