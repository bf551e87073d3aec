/*
 * Shows a tabbed pager of gas station lists. After the layout is bound, initView hands the pager,
 * tab container, horizontal scroller and fragment manager to TabPagerHelper and selects page 0 so
 * the first tab starts active. The navigation bar's back action closes the screen, and initData
 * loads nothing.
 */
package jw.com.firm.activity;

import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.widget.NavigationListener;
import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import jw.com.firm.R;
import jw.com.firm.TabPagerHelper;

/**
 * 说明：加油站列表
 */
public class FirmListActivity extends BaseActivity implements NavigationListener{
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mHorizontaScrollView)
    protected HorizontalScrollView mHorizontaScrollView;
    @BindView(R.id.mHomeViewPager)
    protected ViewPager mHomeViewPager;
    @BindView(R.id.mLiveLinerLayout)
    protected LinearLayout mLiveLinerLayout;

    private TabPagerHelper tabPagerHelper;

    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_firmlist);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initView() {
        // TabPagerHelper takes the bound views along with this activity and its support fragment
        // manager, so it must be built after ButterKnife.bind has filled the view fields in
        // initContentView.
        tabPagerHelper = new TabPagerHelper(mHomeViewPager,mLiveLinerLayout,this,2,getSupportFragmentManager(),mHorizontaScrollView,null);
        tabPagerHelper.onPageSelected(0);
    }

    @Override
    protected void initData() {

    }
}
