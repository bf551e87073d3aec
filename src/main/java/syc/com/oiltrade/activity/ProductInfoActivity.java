/*
 * Enterprise detail screen. It inflates the layout and binds the scroll strip, pager, text, image
 * and container views. It then hands the pager, strip container and scroll view to a PagerHelper
 * that builds the pages. The enterprise arrives as a RetCommpany in the intent extra "passdata".
 * The text and image views are bound but not filled here.
 */
package syc.com.oiltrade.activity;

import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;

import syc.com.oiltrade.PagerHelper;

public class ProductInfoActivity extends BaseActivity {
    /**
     * Created once in initViews and kept for the activity's lifetime.
     */
    private PagerHelper pagerHelper;
    @BindView(R.id.mHorizontaScrollView)
    protected HorizontalScrollView mHorizontaScrollView;
    @BindView(R.id.mHomeViewPager)
    protected ViewPager mHomeViewPager;
    @BindView(R.id.mEnterPriceTxt)
    protected TextView mEnterPriceTxt;
    @BindView(R.id.mAddressTxt)
    protected TextView mAddressTxt;
    @BindView(R.id.mEnterPriceImg)
    protected ImageView mEnterPriceImg;
    @BindView(R.id.mLiveLinerLayout)
    protected LinearLayout mLiveLinerLayout;
    @Override
    protected void initContentView() {
        setContentView(syc.com.oiltrade.R.layout.activity_enterpriceinfo);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // The bound views are passed in directly, so this must run after ButterKnife.bind in
        // initContentView. Each page lists the commodities of the enterprise given as "passdata".
        pagerHelper  = new PagerHelper<>(mHomeViewPager,mLiveLinerLayout,this,3,getSupportFragmentManager(),mHorizontaScrollView,null,
                (com.common.model.vo.RetCommpany) getIntent().getSerializableExtra("passdata"));
        // Calling onPageSelected(0) directly applies the helper's first-page handling at startup
        // rather than waiting for a page change.
        pagerHelper.onPageSelected(0);
    }

    @Override
    protected void initData() {

    }
}
