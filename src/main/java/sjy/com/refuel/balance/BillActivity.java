/*
 * Lists this year's recharge records page by page inside a pull-to-refresh view, with the year's
 * total shown above. The screen starts a refresh as soon as listeners are set. Refresh and
 * load-more both go through requestData, which asks the presenter for month 0 of the current year.
 * showCharges then replaces or appends the rows and updates the paging counters from the reply.
 * The month-by-month view is a separate screen opened from mMonthBillTxt.
 */
package sjy.com.refuel.balance;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.adapter.BillDetailViewHolder;
import sjy.com.refuel.balance.presenter.ChargeListContract;
import sjy.com.refuel.balance.presenter.ChargeListPresenter;
import sjy.com.refuel.model.vo.DateUtil;
import sjy.com.refuel.model.vo.NumberUtil;
import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.RetCharge;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.SpaceItemDecoration;
import sjy.com.refuel.widget.UINavigationBar;
import sjy.com.refuel.widget.XRefreshViewNewHeader;

/**
 * 账单：本年度的全部充值记录（pay/list_recharge，month 为 0），分页加载，附年度累计；
 * 按月查看（可选年月）在 BillDetailActivity。
 */
public class BillActivity extends BaseActivity<ChargeListPresenter> implements ChargeListContract.ChargeListView, NavigationBarListener {

    protected UINavigationBar mUINavigationBar;
    protected TextView mYearTxt;
    protected TextView mYearTotalTxt;
    protected XRefreshView mXrefreshView;
    protected RecyclerView mRecyclerView;
    protected LinearLayout mNOlistLin;

    private CommonListAdapter<RetCharge> listAdapter;
    /**
     * Fixed when the screen is created, so a screen left open across New Year keeps showing the
     * previous year.
     */
    private final int year = DateUtil.getNowYear();
    /**
     * currentPage 为下一次要取的页（从 1 起），totalPage 为服务器给的总页数
     */
    private int currentPage = 1, totalPage = 0;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bill);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        mUINavigationBar = (UINavigationBar) findViewById(R.id.mUINavigationBar);
        mYearTxt = (TextView) findViewById(R.id.mYearTxt);
        mYearTotalTxt = (TextView) findViewById(R.id.mYearTotalTxt);
        mXrefreshView = (XRefreshView) findViewById(R.id.mBillXrefreshView);
        mRecyclerView = (RecyclerView) findViewById(R.id.mBillRecyclerView);
        mNOlistLin = (LinearLayout) findViewById(R.id.mNOlistLin);
    }

    @Override
    protected void initView() {
        mUINavigationBar.setListener(this);
        mYearTxt.setText(year + "年");
        findViewById(R.id.mMonthBillTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(BillDetailActivity.class);
            }
        });
        listAdapter = new CommonListAdapter<>(BillDetailViewHolder.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(10)));
        mRecyclerView.setAdapter(listAdapter);
        mXrefreshView.setCustomHeaderView(new XRefreshViewNewHeader(this));
        mXrefreshView.setPullLoadEnable(true);
        // Auto load-more calls onLoadMore as the list reaches its end, which is why requestData
        // must refuse once the last page has arrived.
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                requestData(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                requestData(false);
            }
        });
    }

    @Override
    protected void initListener() {
        // Starting the refresh here triggers onRefresh, so the first page load goes through the
        // same path as a pull.
        mXrefreshView.startRefresh();
    }

    /**
     * 刷新从第 1 页取；加载更多取下一页，已到最后一页则不再请求
     */
    private void requestData(boolean refresh) {
        if (refresh) {
            currentPage = 1;
        } else if (currentPage > totalPage) {
            mXrefreshView.stopLoadMore();
            return;
        }
        // Month 0 asks for the whole year. Load-more is always the opposite of refresh, so the two
        // flags are never both true.
        presenter.loadCharges(year, 0, currentPage, refresh, !refresh);
    }

    @Override
    public void showCharges(PageResult<RetCharge> result, boolean refresh, boolean loadMore) {
        // Both indicators are stopped first, so a null reply does not leave a spinner running.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        if (result == null || result.getResult() == null) {
            return;
        }
        if (refresh) {
            listAdapter.setItems(result.getResult());
            // total_year is in cents, so 250000 shows as 2500 after division.
            mYearTotalTxt.setText("年度累计充值：¥" + NumberUtil.decimalFormat.format((double) result.getTotal_year() / 100));
            // INVISIBLE rather than GONE keeps the empty-state view's space in the layout.
            mNOlistLin.setVisibility(result.getResult().isEmpty() ? View.VISIBLE : View.INVISIBLE);
        } else {
            listAdapter.addItems(result.getResult());
        }
        listAdapter.notifyDataSetChanged();
        // Paging follows the server. After start_page 2 of total_page 3, currentPage becomes 3 and
        // loading stays open. After page 3 it becomes 4, and since 4 > 3, setLoadComplete(true)
        // stops further loads.
        currentPage = result.getStart_page() + 1;
        totalPage = result.getTotal_page();
        mXrefreshView.setLoadComplete(currentPage > totalPage);
    }

    @Override
    public void showMessage(String tip) {
        showToast(tip);
        mXrefreshView.stopRefresh();
        // currentPage is not advanced on failure, so the next load-more asks for the same page
        // again.
        mXrefreshView.stopLoadMore(false);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
