/*
 * Hosts a tabbed fuel-allocation screen that can be opened by its ARouter path. setupViews reads
 * the company passed as the "backdata" extra. It hands that company, the pager, the tab strip, its
 * scroll view and the fragment manager to OilTabController, then selects the first tab.
 */
package syc.com.fleet;

import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.model.vo.RetCommpany;
import com.common.widget.NavigationListener;
import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/fleet/AllotOilActivity")
public class AllotOilActivity extends BaseActivity implements NavigationListener {
    @BindView(R2.id.mLiveLinerLayout)
    protected LinearLayout mLiveLinerLayout;
    @BindView(R2.id.mHomeViewPager)
    protected ViewPager mHomeViewPager;
    @BindView(R2.id.mHorizontaScrollView)
    protected HorizontalScrollView mHorizontaScrollView;
    @BindView(R2.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    private OilTabController tabController;

    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_allotoil);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        this.mUINavigationBar.setListener(this);
    }

    @Override
    protected void setupViews() {
        RetCommpany retCommpany = (RetCommpany) getIntent().getSerializableExtra("backdata");
        // The controller receives this activity, the count 3 and a null argument along with the
        // views. Tab creation and switching are left to it.
        tabController = new OilTabController<>(mHomeViewPager, mLiveLinerLayout, this, 3, getSupportFragmentManager(),
                mHorizontaScrollView, null, retCommpany);
        // Calls onPageSelected(0) directly so the controller sets up the first tab without waiting
        // for a page change from the pager.
        tabController.onPageSelected(0);
    }

    /**
     * Left empty because all setup happens in setupViews.
     */
    @Override
    protected void loadData() {

    }


}
