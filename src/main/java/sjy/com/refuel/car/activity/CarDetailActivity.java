/*
 * Shows a paged list of bill entries for one car in a chosen month, loaded through
 * BillDetailPresenter into a pull-to-refresh RecyclerView. The car comes from the passdata extra,
 * the month from mDateTxt (the current month at start, later the result of SelectDateActivity),
 * and the filter status from FilterPopup. Refresh and load-more gestures both go through loadData,
 * which passes the page number to the presenter. The presenter answers through onBillsLoaded or
 * onLoadFailed, and showBills advances pageNum and decides when the list is complete. Each
 * onResume starts a refresh, so returning to the screen reloads from page 1.
 */
package sjy.com.refuel.car.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.common.model.vo.BillDetail;
import com.common.model.vo.DateUtil;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetCar;
import com.common.model.vo.RetRow;
import com.common.syc.sycutil.InputValidator;
import com.common.widget.HolderAdapter;
import com.common.widget.MultipleLayout;
import com.common.widget.NewFooterView;
import com.common.widget.SpaceItemDecoration;
import com.common.widget.XRefreshViewNewHeader;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Date;

import jw.com.firm.FilterListener;

import sjy.com.refuel.R;
import sjy.com.refuel.balance.adapter.BillDetailViewHolder;
import sjy.com.refuel.balance.mvp.BillDetailContract;
import sjy.com.refuel.balance.mvp.BillDetailPresenter;
import sjy.com.refuel.own.SelectDateActivity;
import sjy.com.refuel.widget.FilterPopup;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

public class CarDetailActivity extends BaseActivity<BillDetailPresenter> implements NavigationBarListener, FilterListener, BillDetailContract.BillDetailView {

    @BindView(R.id.mBillDetailRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mBillDetailXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;

    @BindView(R.id.mDateTxt)
    protected TextView mDateTxt;
    @BindView(R.id.mFiltrateTxt)
    protected TextView mFiltrateTxt;
    @BindView(R.id.mSelectImg)
    protected ImageView mSelectImg;

    HolderAdapter billAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Filter popup, separate from mPresenter despite its name; it reports choices to
     * onFilterChanged.
     */
    private FilterPopup presenter;
    private int selectIndex;
    /**
     * Total pages reported by the last response; 0 before any load.
     */
    private int pageCount = 0;
    /**
     * Next page to request: reset to 1 on refresh, then moved by showBills to the page after the
     * one just shown.
     */
    private int pageNum = 1;
    private RetCar retCar;


    /**
     * On a refresh the rows replace the list; on load-more they are appended. Example: after a
     * refresh pageNum is 2; if the response reports 3 pages, two load-more calls request pages 2
     * and 3, leaving pageNum at 4, which exceeds 3 and marks loading complete.
     */
    private void showBills(RetRow<BillDetail> list, boolean isRefresh, boolean isLoadMore) {
        // An empty first page clears the old rows, shows the empty view instead of the list and
        // stops load-more, without touching pageNum or pageCount.
        if (list.getRows().size() == 0 && isRefresh) {
            mXrefreshView.setLoadComplete(true);
            billAdapter.setData(list.getRows());
            billAdapter.notifyDataSetChanged();
            mMultipleLayout.showEmpty();
            return;
        }
        mMultipleLayout.showContent();
        if (isRefresh) {
            mXrefreshView.setLoadComplete(false);
            billAdapter.setData(list.getRows());
        }
        if (isLoadMore)
            billAdapter.addData(list.getRows());
        billAdapter.notifyDataSetChanged();

        pageNum = isRefresh ? 2 : pageNum + 1;
        // getPageSize is compared with pageNum below, so it is treated as the number of pages.
        pageCount = list.getPageSize();
        //设置是否加载完毕
        if (pageNum > pageCount) {
            mXrefreshView.setLoadComplete(true);
        }
    }

    /**
     * Skips the request when load-more is past the last page, when no month is set or when no car
     * was passed, so the presenter is only called with a date, a page and a car id.
     */
    private void loadData(boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) {
            pageNum = 1;
        }
        if (isLoadMore && pageNum > pageCount) {
            return;
        }
        String date = mDateTxt.getText().toString();
        if (!InputValidator.isNotEmpty(date)) {
            return;
        }
        if (retCar == null) {
            return;
        }
        // isRefresh and isLoadMore travel with the request and come back in onBillsLoaded, so the
        // response is applied as a replace or an append.
        mPresenter.loadBills(10, selectIndex, date, pageNum, retCar.getId(), isRefresh, isLoadMore);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onFilterChanged(int type, String content, int status) {
        // The filter status is kept for every load; any filter change reloads from page 1.
        selectIndex = status;
        loadData(true, false);
    }


    @Override
    public void onBillsLoaded(RespBody<RetRow<BillDetail>> bills, boolean isRefresh, boolean isLoadMore) {
        // Both indicators are stopped before any check, so they do not keep spinning when the
        // response has no rows.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        if (bills == null || bills.getData().getRows() == null) {
            return;
        }
        showBills(bills.getData(), isRefresh, isLoadMore);
    }

    @Override
    public void onLoadFailed(String msg) {
        showToast(msg);
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore(false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_count_detail);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);

        // Starts with the current month in yyyy-MM form, so the first refresh has a date to send.
        String newDate = DateUtil.dateToString("yyyy-MM", new Date());
        mDateTxt.setText(newDate);
    }

    @Override
    protected void initRecycler() {
        // Created here, so the popup exists once initRecycler has run; the null check in
        // viewOnClick covers clicks before that.
        presenter = new FilterPopup(this, this);
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(header);
        billAdapter = new HolderAdapter(BillDetailViewHolder.class);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(10)));
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);


        billAdapter.setCustomLoadMoreView(new NewFooterView(this));
        mXrefreshView.setMoveForHorizontal(true);
        mMultipleLayout.setEmptyView(R.layout.empty_point_view);
        mRecyclerView.setAdapter(billAdapter);
        //设置刷新参数和监听
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {// 下拉刷新
                loadData(true, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {//上拉加载更多
                loadData(false, true);
            }
        });


    }

    @Override
    protected void getIntentData() {
        // May be null if the extra is absent; loadData then never sends a request.
        retCar = (RetCar) getIntent().getSerializableExtra("passdata");

    }

    @OnClick({R.id.mSelectImg, R.id.mFiltrateTxt})
    public void viewOnClick(View view) {
        switch (view.getId()) {

            case R.id.mSelectImg:
                // Request code 1 is not checked on return; onActivityResult relies on result code
                // 100 alone.
                startActivityForResult(new Intent(this, SelectDateActivity.class), 1);
                break;
            case R.id.mFiltrateTxt:
                if (presenter != null) {
                    presenter.show(mFiltrateTxt);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the result code is examined: 100 carries the chosen month in backdata, which
        // replaces mDateTxt and reloads from page 1. Any other result leaves the month unchanged.
        switch (resultCode)//判断哪个界面返回的
        {
            case 100://相应的结果码
                String data = intent.getStringExtra("backdata");
                mDateTxt.setText(data);
                loadData(true, false);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // mXrefreshView is null until the views are bound; once it exists, each return to the
        // foreground starts a refresh of the list.
        if (mXrefreshView != null)
            mXrefreshView.startRefresh();
    }
}
