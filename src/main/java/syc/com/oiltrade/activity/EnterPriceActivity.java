/*
 * List screen with EnterPriceHolder rows. initContentView inflates and binds the views, and
 * initViews configures the refresh container and vertical list. initData wires the tabs so only
 * one is selected at a time. No items reach the adapter here, and selectPosition and onResult are
 * empty, so a tab click changes only the selection state.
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

import com.andview.refreshview.XRefreshView;
import com.common.widget.MultipleLayout;
import com.common.widget.NewFooterView;
import com.common.widget.XRefreshViewNewHeader;
import com.common.widget.HolderAdapter;
import com.common.widget.SpaceItemDecoration;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import syc.com.oiltrade.R;
import syc.com.oiltrade.mvp.EnterPriceView;
import syc.com.oiltrade.viewholder.EnterPriceHolder;

public class EnterPriceActivity extends BaseActivity<Object> implements EnterPriceView {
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
        setContentView(R.layout.activity_enterprice);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        // Binding in initContentView lets initViews use the fields directly, as long as it runs
        // first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Load-more is enabled on the container here and, through setCustomLoadMoreView below,
        // shown in the adapter with NewFooterView as its footer.
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(header);
        adapter = new HolderAdapter<>(EnterPriceHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Spacing between rows is the value AutoUtils derives from 2 for the screen's height.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(2)));
        mXrefreshView.setAutoLoadMore(true);  //检测加载更多
        mXrefreshView.setPinnedTime(1000);
        adapter.setCustomLoadMoreView(new NewFooterView(this));
        mXrefreshView.setMoveForHorizontal(true);
        // The adapter is attached last, after the layout manager and decoration are in place.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // 选中被点击的标签,取消其余标签
        for(int i = 0; i < mSelectLinerLayout.getChildCount(); i ++){
            ((TextView)(((RelativeLayout) (mSelectLinerLayout.getChildAt(i))).getChildAt(0))).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rescans every tab on each click: the clicked TextView becomes selected and
                    // its index goes to selectPosition, and all others are cleared. For example,
                    // clicking the third of four tabs calls selectPosition(2).
                    for(int i = 0; i < mSelectLinerLayout.getChildCount(); i ++) {
                        // Requires each child of mSelectLinerLayout to be a RelativeLayout whose
                        // child 0 is a TextView; any other structure throws ClassCastException.
                        TextView textView = ((TextView) (((RelativeLayout) (mSelectLinerLayout.getChildAt(i))).getChildAt(0)));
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

    @Override
    public void onResult(String str) {

    }
}
