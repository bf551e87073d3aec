/*
 * Commodity list screen. initContentView inflates the layout and binds views, and initViews sets
 * up a pull-to-refresh vertical list of OilTradeHolder rows. initData makes the row of tabs behave
 * as single-select. No items are handed to the adapter in this class, and selectPosition and
 * onResult are empty. A click on the back image opens EnterPriceActivity.
 */
package syc.com.oiltrade.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;
import com.common.widget.NewFooterView;
import com.common.widget.XRefreshViewNewHeader;
import com.common.widget.HolderAdapter;
import com.common.widget.SpaceItemDecoration;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.oiltrade.R;
import syc.com.oiltrade.mvp.CommodityView;
import syc.com.oiltrade.viewholder.OilTradeHolder;

/**
 * Description : 商品列表
 */

public class CommodityActivity extends BaseActivity<Object> implements CommodityView {
    private LinearLayoutManager layoutManager;
    HolderAdapter adapter;
    @BindView(R.mipmap.icon_team_leader)
    protected MultipleLayout mMultipleLayout;
    @BindView(R.mipmap.icon_remind1)
    protected LinearLayout mSelectLinerLayout;
    @BindView(R.mipmap.icon_search_location)
    protected XRefreshView mXrefreshView;
    @BindView(jw.com.firm.R.mipmap.icon_notice)
    protected RecyclerView mRecyclerView;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_commodity);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        // Binding here, rather than in initViews, lets initViews and initData use the bound
        // fields, provided initContentView runs before them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(header);
        adapter = new HolderAdapter<>(OilTradeHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Row spacing is the value AutoUtils derives from 2 for the screen's height, so the gap
        // scales with the device.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(2)));
        mXrefreshView.setAutoLoadMore(true);  //检测加载更多
        // The pinned time given to the refresh container is 1000 milliseconds.
        mXrefreshView.setPinnedTime(1000);
        adapter.setCustomLoadMoreView(new NewFooterView(this));
        mXrefreshView.setMoveForHorizontal(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // 选中被点击的标签,取消其余标签
        for(int i = 0; i < mSelectLinerLayout.getChildCount(); i ++){
            ((TextView)(((RelativeLayout) (mSelectLinerLayout.getChildAt(i))).getChildAt(0))).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click rescans all tabs so exactly one ends up selected. For example,
                    // with three tabs and the second clicked, tabs 0 and 2 are deselected, tab 1
                    // is selected and selectPosition(1) is called. This i is local to the listener
                    // and is the clicked tab's index.
                    for(int i = 0; i < mSelectLinerLayout.getChildCount(); i ++) {
                        // Layout contract: every child of mSelectLinerLayout must be a
                        // RelativeLayout whose first child is a TextView, or these casts throw
                        // ClassCastException.
                        TextView textView = ((TextView) (((RelativeLayout) (mSelectLinerLayout.getChildAt(i))).getChildAt(0)));
                        // Comparison is by identity with the clicked view, not by id or text.
                        if(textView != v) {
                            textView.setSelected(false);
                        } else{
                            textView.setSelected(true);
                            selectPosition(i);
                        }
                    }
                }
            });
        }
    }
    private void selectPosition(int i) {

    }
    /**
     * Only mBackImg is handled; any other view routed here does nothing.
     */
    @OnClick(2131492990)
    public void viewOnClick(View view){
        if(view.getId() == R.id.mBackImg)
            openActivity(EnterPriceActivity.class);
    }

    @Override
    public void onResult(String str) {

    }
}
