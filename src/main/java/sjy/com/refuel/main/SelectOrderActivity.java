/*
 * Lists orders in a paged pull-to-refresh list and returns the one the user taps. requestData
 * fetches pages through the presenter. Results arrive in onOrderListResult, which stops the
 * refresh indicators and lets handleData replace or append rows and advance the page counter.
 * initData wires the list, the empty view and the refresh listener, and loadData starts the first
 * refresh through that listener. Tapping a row finishes with result code 100 and puts the row in
 * the backdata extra.
 */
package sjy.com.refuel.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrder;
import com.common.model.vo.RetFirmOrderInfo;
import com.common.widget.HolderAdapter;
import com.common.widget.MultipleLayout;
import com.common.widget.NavigationListener;
import com.common.widget.NewFooterView;
import com.common.widget.OnItemClickListener;
import com.common.widget.SpaceItemDecoration;
import com.common.widget.UINavigationBar;
import com.common.widget.XRefreshViewNewHeader;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import jw.com.firm.presenter.FirmOrderContract2;
import jw.com.firm.presenter.FirmOrderPresenter2;
import jw.com.firm.viewhold.FirmOrderHolder;

import sjy.com.refuel.R;

public class SelectOrderActivity extends BaseActivity<FirmOrderPresenter2> implements NavigationListener, FirmOrderContract2.OrderView {

    @BindView(R.id.mXrefreshView)
    protected XRefreshView mXrefreshView;

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    @BindView(R.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;

    private LinearLayoutManager layoutManager;
    HolderAdapter adapter;


    /**
     * Set from each response. It stays at 0 until the first result arrives, which makes any
     * earlier load-more a no-op.
     */
    private int totalPages = 0;
    /**
     * Next page to request, starting at 1. A refresh resets it, and handleData advances it unless
     * the rows are null or a refresh returned none.
     */
    private int currentPage = 1;


    private void finishWithItem(int position) {
        // position comes from the adapter's click callback, so it indexes the adapter's current
        // data.
        RetFirmOrderInfo err = (RetFirmOrderInfo) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("backdata", err);

        setResult(100, intent);
        finish();

    }

    //请求数据
    private void requestData(boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) {
            currentPage = 1;
            // A refresh re-enables load-more, which an earlier last page may have marked complete.
            mXrefreshView.setLoadComplete(false);
        }
        if (isLoadMore) {
            // For example, with totalPages 3, a load-more after pages 1 to 3 finds currentPage 4
            // and sends no request.
            if (currentPage > totalPages) {
                return;
            }
        }

        presenter.requestOrders(currentPage, 5, 10, isRefresh, isLoadMore);
    }

    //处理数据
    private void handleData(RespBody<RetFirmOrder<RetFirmOrderInfo>> data, boolean isRefresh, boolean isLoadMore) {
        // The chained getters require the response body, its data and its info to be present.
        List<RetFirmOrderInfo> rows = data.getData().getInfo().getRows();
        if (rows == null) {
            mMultipleLayout.showEmpty();
            return;
        }
        // An empty first page clears the list and shows the empty view. An empty load-more page
        // falls through and only advances the page.
        if (rows.size() == 0 && isRefresh) {
            mMultipleLayout.showEmpty();
            adapter.setData(rows);
            adapter.notifyDataSetChanged();
            return;
        }
        if (isRefresh) {
            adapter.setData(rows);
        }
        if (isLoadMore) {
            adapter.addData(rows);
        }
        adapter.notifyDataSetChanged();
        currentPage++;
        // The page total comes from getPageSize. For example, after the first refresh currentPage
        // is 2, and a value of 1 here marks loading complete.
        totalPages = data.getData().getInfo().getPageSize();
        if (currentPage > totalPages) {
            mXrefreshView.setLoadComplete(true);
        }
    }

    ////////导航栏点击回调
    @Override
    public void onBackClick() {
        finish();
    }


    ////////请求订单接口
    @Override
    public void onDataResult(RespBody data) {

    }

    @Override
    public void onOrderListResult(RespBody<RetFirmOrder<RetFirmOrderInfo>> data, boolean isRefresh, boolean isLoadMore) {
        //收到结果,停止刷新
        mXrefreshView.stopRefresh();
        // Both indicators are stopped, whichever kind of request this was, before the rows are
        // applied.
        mXrefreshView.stopLoadMore();
        handleData(data, isRefresh, isLoadMore);
    }

    @Override
    public void onError(String err) {
        showMessage(err);
    }


    @Override
    public void onActionResult(RespBody data) {

    }


    ///////////////////////////////////////////////////////////////////////////
    // 生命周期
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void initView() {
        setContentView(R.layout.activity_firmorder);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        //初始化导航栏
        mUINavigationBar.setListener(this);

    }

    @Override
    protected void initData() {
        //上下拉刷新,上拉加载
        mXrefreshView.setPullLoadEnable(true);
        XRefreshViewNewHeader xRefreshViewNewHeader = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(xRefreshViewNewHeader);

        //RecycleView的设置
        mRecyclerView.setHasFixedSize(true);
        adapter = new HolderAdapter(FirmOrderHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(10)));

        //空页面重试
        mMultipleLayout.setEmptyView(R.layout.empty_order);
        mMultipleLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches back to the list before refreshing, so the new result decides whether
                // the empty view returns.
                mMultipleLayout.showContent();
                //请求数据
                requestData(true, false);
            }
        });
        //子项目点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                finishWithItem(position);
            }
        });
        adapter.setCustomLoadMoreView(new NewFooterView(this));
        mRecyclerView.setAdapter(adapter);
        // Load-more then fires on its own at the end of the list, calling requestData(false, true)
        // through the listener below.
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        mXrefreshView.setMoveForHorizontal(true);
        mXrefreshView.setPullLoadEnable(true);

        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                requestData(false, true);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                requestData(true, false);
            }
        });
    }

    @Override
    protected void loadData() {
        //请求数据
        mXrefreshView.startRefresh();
    }


}
