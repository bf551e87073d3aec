/*
 * Shows the user's orders in a paged pull-to-refresh list and sends taps to order screens or to a
 * cancel dialog. Refresh and load-more gestures go through loadOrders to the presenter, which
 * answers through showTrades or showMessage. showOrders then replaces or appends rows and updates
 * currentPage and totalPage, which loadOrders reads to stop paging. Every resume starts a refresh,
 * so the list reloads from page 1 whenever the screen returns.
 */
package sjy.com.refuel.order.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import sjy.com.refuel.R;
import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.model.vo.enums.TradeEnum;
import sjy.com.refuel.order.mvp.TradeListContract;
import sjy.com.refuel.order.mvp.TradeListPresenter;
import sjy.com.refuel.order.viewhold.MultipleItemAdapter;
import sjy.com.refuel.widget.ItemActionListener;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.OnItemClickListener;
import sjy.com.refuel.widget.SpaceItemDecoration;
import sjy.com.refuel.widget.UINavigationBar;
import sjy.com.refuel.widget.XRefreshViewNewHeader;

/**
 * 订单
 */
public class OrderActivity extends BaseActivity<TradeListPresenter> implements TradeListContract.TradeListView,ItemActionListener,NavigationBarListener {
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mNOlistLin)
    protected LinearLayout mNOlistLin;
    MultipleItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Zero until the first page arrives, so a load-more before any data (currentPage 1 > 0) sends
     * no request.
     */
    private int totalPage = 0;
    /**
     * Next page to request: reset to 1 on refresh and set to the server's start page plus one
     * after each non-empty response.
     */
    private int currentPage = 1;
    private int pageSize = 6;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onItemAction(int action, int position) {
        // The action code is not read; only the status decides. Status 0 opens the cancel
        // confirmation, and 1 or 4 opens SureOrderActivity, the same target openOrderDetail uses
        // for those statuses.
        RetTrade retTrade = (RetTrade)adapter.getRetTradesList().get(position);
        if(retTrade.getStatus() == 0){
            showCancelDialog(retTrade);//取消订单
        }
        if(retTrade.getStatus() == 1 || retTrade.getStatus() == 4){
            Intent intent = new Intent(this,SureOrderActivity.class);
            intent.putExtra("passdata",retTrade);
            startActivity(intent);
        }
    }
    @Override
    public void showMessage(String msg) {
        showToast(msg);
        // Passing false ends the load-more as unfinished rather than complete, so the user can
        // pull to load more again.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore(false);
    }

    @Override
    public void showTrades(PageResult<RetTrade> tPageResult, boolean isRefresh, boolean isLoadMore) {
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        showOrders(tPageResult,isRefresh,isLoadMore);
    }

    @Override
    public void showMessage(Ret ret) {
        // Reloads from page 1; the null check covers a call that arrives while views are not
        // bound.
        if (mXrefreshView != null) {
            mXrefreshView.startRefresh();
        }
    }

    @Override
    protected void initComponents() {
        // Binding must come first because the listener call and initList read the bound fields.
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
        initList();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initList() {
        mXrefreshView.setPullLoadEnable(true);
        final XRefreshViewNewHeader mHeadViews = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(mHeadViews); // 自定义 header
        mRecyclerView.setHasFixedSize(true);
        adapter = new MultipleItemAdapter();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(10)));
        adapter.setOnItemClickListen(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               openOrderDetail(position);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mXrefreshView.setAutoLoadMore(true);// 滑到底部时自动加载更多
        mXrefreshView.setPinnedTime(1000);// 设置 header 回弹时间
        mXrefreshView.setMoveForHorizontal(true);
        mXrefreshView.setPullLoadEnable(true);
        adapter.setRecycleViewInterface(this);
        //刷新监听
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //当刷新数据时执行的方法
                loadOrders(true,false);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                //当加载更多时执行的方法
                loadOrders(false,true);
            }
        });
    }

    /**
     * 打开订单详情
     */
    private void openOrderDetail(int position) {
        RetTrade retTrade = (RetTrade) adapter.getRetTradesList().get(position);
        // Statuses 1 and 4 go to SureOrderActivity and every other status goes to
        // BindOrderDetailActivity. Both get the RetTrade as the "passdata" extra, so it must stay
        // Serializable or Parcelable.
        if (retTrade.getStatus() == 1 || retTrade.getStatus() == 4) {
            Intent intent = new Intent(this, SureOrderActivity.class);
            intent.putExtra("passdata", retTrade);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, BindOrderDetailActivity.class);
            intent.putExtra("passdata", retTrade);
            startActivity(intent);
        }
    }

    /**
     * 加载订单列表，加载更多时已到最后一页则不再请求
     */
    private void loadOrders(boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) {
            currentPage = 1;
        }
        // With start_page 3 and total_page 3 the last reply set currentPage to 4, and 4 > 3, so
        // the request is skipped; a refresh is never blocked here.
        if (isLoadMore && currentPage > totalPage) {
            return;
        }
        // TradeEnum.ALL asks for orders of every status. The flags are passed through so the reply
        // tells showOrders whether to replace or append.
        presenter.loadTradeList(currentPage, TradeEnum.ALL.getValue(), isRefresh, isLoadMore);
    }

    /**
     * 展示订单列表
     */
    private void showOrders(PageResult<RetTrade> retTradePageResult, boolean isRefresh, boolean isLoadMore) {
        // An empty first page shows the empty-state layout and clears the adapter but leaves the
        // page counters as they were. An empty load-more page falls into the else branch and
        // appends nothing.
        if (retTradePageResult.getResult().size() == 0 && isRefresh) {
            mNOlistLin.setVisibility(View.VISIBLE);
            adapter.setDataList(retTradePageResult.getResult());
            adapter.notifyDataSetChanged();
        } else {
            mNOlistLin.setVisibility(View.INVISIBLE);
            if(isRefresh)
                adapter.setDataList(retTradePageResult.getResult());
            if(isLoadMore)
                adapter.addDataList(retTradePageResult.getResult());
            adapter.notifyDataSetChanged();
            // Paging follows the server's reported start page, not a local counter: a reply with
            // start_page 2 and total_page 5 sets currentPage to 3.
            currentPage = retTradePageResult.getStart_page()+1;
            totalPage = retTradePageResult.getTotal_page();
            // Past the last page, load-more is marked complete. A refresh with pages left clears
            // that mark so scrolling can load again.
            if (currentPage > totalPage) {
                mXrefreshView.setLoadComplete(true);
            } else if (isRefresh) {
                mXrefreshView.setLoadComplete(false);
            }
        }
    }

    @Override
    protected void onResume() {
        if (mXrefreshView!=null){
            // Starting the refresh runs the refresh listener, so every return to this screen, the
            // first showing included, reloads page 1.
            mXrefreshView.startRefresh();
        }
        super.onResume();
    }

    /**
     * 取消单号
     */
    private void cancelOrder(RetTrade trade) {
        presenter.updateTrade(trade.getOrder_id());
    }


    /**
     * 取消订单确认对话框
     */
    private void showCancelDialog(final RetTrade trade) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message names the order id; setCancelable(false) below means only the two buttons
        // close the dialog.
        builder.setMessage("您确认要取消编号为" + trade.getOrder_id() + "的订单");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming dismisses the dialog and then sends the cancel request with this
                // order's id.
                dialog.dismiss();
                cancelOrder(trade);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }
}
