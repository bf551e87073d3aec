/*
 * Sets up a coupon list with pull-to-refresh and automatic load-more. initLayout binds the views
 * and wires the navigation bar. initWidget builds a vertical RecyclerView whose HolderAdapter
 * renders CouponCentreViewHolder rows and reports coupon status changes back through
 * onStatusChange. Pull-down refresh calls updatePage(true, false), which resets the page counter
 * to 1. Load-more calls updatePage(false, true), which compares currentPage against maxPage.
 */
package sjy.com.refuel.own.coupon;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.common.widget.HolderAdapter;
import com.common.widget.NewFooterView;
import com.common.widget.UINavigationBar;
import com.common.widget.XRefreshViewNewHeader;
import com.common.widget.OnStatusChangeListener;
import com.common.widget.SpaceItemDecoration;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.autolayout.utils.AutoUtils;

import sjy.com.refuel.R;
import sjy.com.refuel.own.viewhold.CouponCentreViewHolder;

/**
 * description :优惠券中心
 */

public class CouponCentreActivity extends BaseActivity implements OnStatusChangeListener, NavigationListener {

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mNoCouponLinearLayout)
    protected LinearLayout mNoCouponLinearLayout;
    @BindView(R.id.mXrefreshView)
    protected XRefreshView mXrefreshView;
    /**
     * Creates a CouponCentreViewHolder for each row and calls onStatusChange when a row's coupon
     * status changes.
     */
    HolderAdapter couponAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Upper page bound checked on load-more; with these starting values currentPage (1) is already
     * greater than maxPage (0).
     */
    private int maxPage = 0;
    private int currentPage = 1;// 默认加载第1页数据

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_couponcenter);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
        mUINavigationBar.getmRightTxt().setText("");
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        // A tap anywhere on the navigation bar also closes the screen, in addition to the back
        // arrow handled in onBackClick.
        mUINavigationBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initWidget() {
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(header);
        // The adapter gets the view holder class and builds the row holders itself.
        couponAdapter = new HolderAdapter<>(CouponCentreViewHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The item gap is 10 units scaled to the screen height, so spacing keeps its proportion
        // across devices.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(10)));
        couponAdapter.setOnStatusChangeListener(this);
        // The load-more footer is supplied by the adapter, so XRefreshView shows it as the last
        // RecyclerView item.
        couponAdapter.setCustomLoadMoreView(new NewFooterView(this));
        mRecyclerView.setAdapter(couponAdapter);
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        mXrefreshView.setMoveForHorizontal(true);
        mXrefreshView.setPullLoadEnable(true);
        // Refresh starts over from the first page; load-more moves on from the current page.
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                updatePage(true, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                updatePage(false, true);
            }

        });

    }

    @Override
    protected void initData() {

    }

    /**
     * killPager and addPager are passed as a pair: (true, false) for a refresh and (false, true)
     * for a load-more.
     */
    private void updatePage(boolean killPager, boolean addPager) {
        // 配置页码
        if (killPager) {
            currentPage = 1;
        }
        if (addPager) {
            if (currentPage > maxPage) {

            }
        }

    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Receives the adapter position and the new status code of the coupon that changed.
     */
    @Override
    public void onStatusChange(int position, final int couponStatus) {
        switch (couponStatus) {
            default:
                break;
        }
    }
}
