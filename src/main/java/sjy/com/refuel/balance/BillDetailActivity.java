/*
 * Shows a paged list of charge records for one month, with month and year totals, inside a
 * pull-to-refresh container. initData sets up the list and routes pull-down to requestData(true,
 * false) and load-more to requestData(false, true). requestData reads the year and month from
 * mDateTxt and asks the presenter for page currentPage. Replies come back through showCharges or
 * showMessage, and handleResult replaces or appends items and updates the paging fields that the
 * next load-more checks. Picking a month in SelectDateActivity rewrites mDateTxt and reloads from
 * page one.
 */
package sjy.com.refuel.balance;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Date;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.presenter.ChargeListContract;
import sjy.com.refuel.balance.presenter.ChargeListPresenter;
import sjy.com.refuel.balance.adapter.BillDetailViewHolder;
import sjy.com.refuel.model.vo.DateUtil;
import sjy.com.refuel.model.vo.NumberUtil;
import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.RetCharge;
import sjy.com.refuel.own.SelectDateActivity;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.SpaceItemDecoration;
import sjy.com.refuel.widget.UINavigationBar;
import sjy.com.refuel.widget.XRefreshViewNewHeader;

public class BillDetailActivity extends BaseActivity<ChargeListPresenter> implements ChargeListContract.ChargeListView, NavigationBarListener {

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mBillDetailRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mBillDetailXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R.id.mDateTxt)
    protected TextView mDateTxt;
    @BindView(R.id.mMonthTotalTxt)
    protected TextView mMonthTotalTxt;
    @BindView(R.id.mYearTotalTxt)
    protected TextView mYearTotalTxt;
    @BindView(R.id.mSelectImg)
    protected ImageView mSelectImg;
    @BindView(R.id.mNOlistLin)
    protected LinearLayout mNOlistLin;
    /**
     * currentPage is the next page to request and totalPage is the last page the server reported.
     * Starting at 1 and 0 means load-more is refused until a first result arrives. pageSize is not
     * read here.
     */
    private int totalPage = 0, currentPage = 1, pageSize = 6;
    CommonListAdapter listAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_count_detail);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
        // mDateTxt holds the selected month as year-month text, and requestData splits it on '-'
        // to get both numbers, so its format must stay in step with this pattern.
        String dateString = DateUtil.dateToString("yyyy-MM", new Date());
        mDateTxt.setText(dateString);
    }

    @Override
    public void showMessage(String tip) {
        showToast(tip);
        // Both pull states are ended so the header and footer do not keep their loading state
        // after the message.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore(false);
    }

    @Override
    public void showCharges(PageResult<RetCharge> result, boolean refresh, boolean fromClick) {
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        // A null result or a null item list leaves the list and the paging fields untouched.
        if (result != null && result.getResult() != null) {
            handleResult(result, refresh, fromClick);
        }
    }

    private void handleResult(PageResult<RetCharge> result, boolean refresh, boolean fromClick) {
        // An empty first page shows the no-records panel and clears the list. An empty later page
        // takes the else branch, which hides the panel and appends nothing.
        if (result.getResult().size() == 0 && refresh) {
            mNOlistLin.setVisibility(View.VISIBLE);
            listAdapter.setItems(result.getResult());
            listAdapter.notifyDataSetChanged();
        } else {
            mNOlistLin.setVisibility(View.INVISIBLE);
            if (refresh) {
                listAdapter.setItems(result.getResult());
                // Totals arrive as integers and are divided by 100 before formatting, so a
                // total_month of 12345 is formatted from 123.45.
                mMonthTotalTxt.setText("本月累计：¥" + NumberUtil.decimalFormat.format((double) result.getTotal_month() / 100));
                mYearTotalTxt.setText("年度累计充值：¥" + NumberUtil.decimalFormat.format((double) result.getTotal_year() / 100));
            }
            // Load-more pages are appended. The calls in requestData never set both refresh and
            // fromClick, so a page is either replaced or appended.
            if (fromClick) {
                listAdapter.addItems(result.getResult());
            }
            listAdapter.notifyDataSetChanged();
            // The next page is one past the page the server returned. With total_page 3,
            // start_page 2 gives 3, which can still load. start_page 3 gives 4, so load-more is
            // marked complete; otherwise it is enabled again (initData starts it complete).
            currentPage = result.getStart_page() + 1;
            totalPage = result.getTotal_page();
            mXrefreshView.setLoadComplete(currentPage > totalPage);
        }
    }

    @Override
    protected void initData() {
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(BillDetailActivity.this);
        mXrefreshView.setCustomHeaderView(header);
        listAdapter = new CommonListAdapter<RetCharge>(BillDetailViewHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Items are separated by a gap that AutoUtils scales from a value of 10.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(10)));
        mRecyclerView.setAdapter(listAdapter);
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);  //设置头部置顶的时间
        mXrefreshView.setMoveForHorizontal(true);   //设置是否自动处理滑动冲突
        mXrefreshView.setPullLoadEnable(true);
        // Load-more starts marked complete, so auto load-more does nothing until handleResult
        // reopens it after a refresh.
        mXrefreshView.setLoadComplete(true);
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {//下拉刷新
                requestData(true, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {//加载更多
                requestData(false, true);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    private void requestData(boolean refresh, boolean fromClick) {
        // A refresh always restarts from page one, whatever page was loaded before.
        if (refresh)
            currentPage = 1;
        // A load-more past the last page sends no request. While totalPage is still 0, before any
        // result, every load-more stops here.
        if (fromClick && currentPage > totalPage) {
            return;
        }
        String source = mDateTxt.getText().toString();
        // An empty date text sends no request. Otherwise the text splits on '-' into two parts:
        // the first is passed as the year and the second as the month.
        if (InputValidator.isNotEmpty(source)) {
            String[] rows = source.split("-");
            presenter.loadCharges(Integer.parseInt(rows[0]), Integer.parseInt(rows[1]), currentPage, refresh, fromClick);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.mSelectImg)
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.mSelectImg:
                // Request code 1 is sent, but onActivityResult checks only the result code.
                startActivityForResult(new Intent(this, SelectDateActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 marks a chosen month. Its "backdata" extra becomes the new date text,
        // and the list reloads from page one.
        if (resultCode == 100) {
            mDateTxt.setText(data.getStringExtra("backdata"));
            requestData(true, false);
        }
    }
}
