/*
 * Shows a paged, pull-to-refresh list of fleet orders for one order status and lets the user open,
 * cancel, pay-confirm or confirm an order. newInstance stores the status, and onCreateView binds
 * the views and runs initList, which wires the XRefreshView callbacks to loadData. loadData asks
 * the presenter for a page of 10 rows, and the presenter answers through onOrderListLoaded or
 * onError. handleOrderData replaces or appends rows and advances currentPage and totalPages, which
 * together decide when load-more stops. Row and child-button taps lead to other activities or to
 * cancel and confirm dialogs, and a successful cancel or confirm reloads from page 1.
 */
package jw.com.firm.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.common.model.vo.DriverConfirmPayData;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetFirmOrder;
import com.common.model.vo.RetFirmOrderInfo;
import com.common.widget.HolderAdapter;
import com.common.widget.MultipleLayout;
import com.common.widget.NewFooterView;
import com.common.widget.OnItemClickListener;
import com.common.widget.RecycleViewInterface;
import com.common.widget.SpaceItemDecoration;
import com.common.widget.XRefreshViewNewHeader;
import com.example.syc.sycutil.baseui.BaseFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import jw.com.firm.R;
import jw.com.firm.mvp.FirmOrderContract2;
import jw.com.firm.mvp.FirmOrderPresenter2;
import jw.com.firm.activity.FirmOrderDeatilActivity;
import jw.com.firm.activity.FirmSureActivity;
import jw.com.firm.viewhold.FirmOrderHolder;

/**
 * function:车队订单管理
 */
public class FirmOrderFragment extends BaseFragment<FirmOrderPresenter2> implements RecycleViewInterface, FirmOrderContract2.View2, FirmOrderHolder.ConfirmInterface{


    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    @BindView(jw.com.firm.R.id.mXrefreshView)
    protected XRefreshView mXrefreshView;

    /**
     * Holds the RetFirmOrderInfo rows. Positions from item and child clicks index straight into
     * its getData list, so they only make sense against the data currently set.
     */
    HolderAdapter adapter;

    @BindView(R.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;


    private LinearLayoutManager layoutManager;
    private int orderStatus;//订单类型

    /**
     * The status is assigned on the instance and is not written into the bundle; loadData sends it
     * with every page request.
     */
    public static FirmOrderFragment newInstance(Bundle bundle, int orderStatusType) {
        FirmOrderFragment pageFragment = new FirmOrderFragment();
        pageFragment.setArguments(bundle);
        pageFragment.orderStatus = orderStatusType;
        return pageFragment;
    }

    /**
     * totalPages is taken from the response's getPageSize after each successful load, and
     * currentPage is the 1-based next page to request. For example, if page 1 reports 3,
     * currentPage becomes 2; after page 3 it becomes 4, which is greater than 3, so load-more is
     * closed.
     */
    private int totalPages = 0;
    private int currentPage = 1;

    /**
     * A row with status 1 opens FirmSureActivity with a DriverConfirmPayData that carries only the
     * order id. Any other status opens FirmOrderDeatilActivity with the whole row. Both use the
     * "passdata" extra.
     */
    private void onOrderClick(int position) {
        RetFirmOrderInfo firmOrderInfo = (RetFirmOrderInfo) adapter.getData().get(position);
        if (firmOrderInfo.getStatus() == 1) {
            DriverConfirmPayData data = new DriverConfirmPayData();
            data.setOrderNo(firmOrderInfo.getOrderId());
            Intent intent = new Intent(getActivity(), FirmSureActivity.class);
            intent.putExtra("passdata", data);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(getActivity(), FirmOrderDeatilActivity.class);
        intent.putExtra("passdata", firmOrderInfo);
        startActivity(intent);

    }

    /**
     * A refresh resets to page 1 and reopens load-more. A load-more past the last known page sends
     * nothing, and that includes any load-more before the first page has arrived, because 1 > 0.
     * Both flags go to the presenter and come back unchanged in onOrderListLoaded.
     */
    private void loadData(boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) {
            currentPage = 1;
            mXrefreshView.setLoadComplete(false);
        }
        if (isLoadMore) {
            if (currentPage > totalPages) {
                return;
            }
        }
        mPresenter.getFirmOrders(currentPage, orderStatus, 10, isRefresh, isLoadMore);
    }


    /**
     * 处理加载数据
     */

    private void handleOrderData(RespBody<RetFirmOrder<RetFirmOrderInfo>> body, boolean isRefresh, boolean isLoadMore) {
        // A null rows list shows the empty view and returns without touching the adapter or the
        // paging counters.
        List<RetFirmOrderInfo> listInfo = body.getData().getInfo().getRows();
        if(listInfo == null){
            mMultipleLayout.showEmpty();
            return;
        }
        // An empty refresh clears the adapter and shows the empty view. An empty load-more falls
        // through, appends nothing and still advances currentPage.
        if (listInfo.size() == 0 && isRefresh) {
            mMultipleLayout.showEmpty();
            adapter.setData(listInfo);
            adapter.notifyDataSetChanged();
            return;
        }
        if (isRefresh) {
            adapter.setData(listInfo);
        }
        if (isLoadMore) {
            adapter.addData(listInfo);
        }
        adapter.notifyDataSetChanged();
        currentPage++;
        // Example: a refresh gets rows and a size of 2, so currentPage goes from 1 to 2, and 2 > 2
        // is false, so load-more stays open. The next load-more makes currentPage 3, which is
        // greater than 2, so setLoadComplete(true).
        totalPages = body.getData().getInfo().getPageSize();
        if (currentPage > totalPages) {
            mXrefreshView.setLoadComplete(true);
        }
    }

    /**
     * Needs the fields that ButterKnife binds, so it runs after binding in onCreateView. The
     * adapter builds FirmOrderHolder rows and receives this fragment as its RecycleViewInterface,
     * so child-button taps reach onItemChildClick.
     */
    private void initList() {
        mXrefreshView.setPullLoadEnable(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(getActivity());
        mXrefreshView.setCustomHeaderView(header);

        mRecyclerView.setHasFixedSize(true);
        adapter = new HolderAdapter<>(FirmOrderHolder.class);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(10)));

        mMultipleLayout.setEmptyView(R.layout.empty_order);
        // Retry switches back to the content view and reloads from page 1.
        mMultipleLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMultipleLayout.showContent();
                loadData(true, false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onOrderClick(position);
            }
        });
        adapter.setCustomLoadMoreView(new NewFooterView(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setRecycleViewInterface(this);
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        mXrefreshView.setMoveForHorizontal(true);
        mXrefreshView.setPullLoadEnable(true);
        // A pull-down maps to loadData(true, false), and reaching the bottom, with auto load-more
        // on, maps to loadData(false, true).
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                loadData(false, true);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                loadData(true, false);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must come before initList, which dereferences the bound views.
        final View view = inflater.inflate(R.layout.fragment_firmorder, container, false);
        ButterKnife.bind(this, view);
        initList();
        return view;
    }


    /**
     * The dialog cannot be dismissed by tapping outside it, so only its two buttons close it.
     * Confirming sends the id to presenter.cancelOrder, whose success arrives in
     * onCancelOrderSuccess.
     */
    private void showCancelDialog(final String orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("您确认要取消编号为" + orderId + "的订单");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelOrder(orderId);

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

    private void cancelOrder(String orderId) {
        mPresenter.cancelOrder(orderId);
    }


    /**
     * Type codes come from the row holder: 0 asks to cancel, 1 opens FirmSureActivity the same way
     * a status-1 row tap does, and 2 asks to confirm. Any other type does nothing.
     */
    @Override
    public void onItemChildClick(int type, int position) {
        RetFirmOrderInfo firmOrderInfo = (RetFirmOrderInfo) adapter.getData().get(position);
        switch (type) {
            case 0:
                //取消
                showCancelDialog(firmOrderInfo.getOrderId());
                break;
            case 1:
                //跳转
                DriverConfirmPayData data = new DriverConfirmPayData();
                data.setOrderNo(firmOrderInfo.getOrderId());
                Intent intent = new Intent(getActivity(), FirmSureActivity.class);
                intent.putExtra("passdata", data);
                startActivity(intent);
                break;
            case 2:
                //确认订单
                confirmOrder(firmOrderInfo.getOrderId());
                break;
        }
    }

    @Override
    public void onCancelOrderSuccess(RespBody body) {
        refresh();
    }

    /**
     * The null check makes the call a no-op while the refresh view is not bound.
     */
    @Override
    public void refresh() {
        if (null != mXrefreshView){
            mXrefreshView.startRefresh();
        }
    }

    /**
     * Both indicators are stopped, whichever one was active, before the list data is applied.
     */
    @Override
    public void onOrderListLoaded(RespBody<RetFirmOrder<RetFirmOrderInfo>> ret, boolean isRefresh, boolean isLoadMore) {
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        handleOrderData(ret, isRefresh, isLoadMore);
    }

    /**
     * The paging counters are left unchanged, so a later load-more or retry asks for the same page
     * again.
     */
    @Override
    public void onError(String msg) {
        showMessage(msg);
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore(false);
    }

    /**
     * Reloads page 1 directly through loadData rather than through the refresh view.
     */
    @Override
    public void onConfirmOrderSuccess(RespBody ret) {
        loadData(true, false);
    }

    /**
     * 确认订单
     */
    public void confirmOrder(final String orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("您是否已确认订单信息");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mPresenter.confirmOrder(orderId);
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

    @Override
    public void confirm(String orderId) {
        confirmOrder(orderId);
    }
}
