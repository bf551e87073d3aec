/*
 * Shows one company's driver list (list type 1) as a fragment with pull-to-refresh, automatic
 * paging and a search box; a tap opens AllotDriverActivity. onCreateView inflates
 * fragment_vehicle, binds the views and runs initList. initList takes the company from the
 * arguments and connects the refresh view, adapter and search key to requestData. Replies arrive
 * in onDataLoaded or showError. handleResult replaces or appends rows and, by comparing pageIndex
 * with pageSize, turns load-more off after the last page.
 */
package syc.com.fleet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetCommpany;
import com.common.model.vo.RetRow;
import com.common.widget.MultipleLayout;
import com.common.widget.NewFooterView;
import com.common.widget.XRefreshViewNewHeader;
import com.common.widget.HolderAdapter;
import com.common.widget.OnItemClickListener;
import com.common.widget.SpaceItemDecoration;
import com.example.syc.sycutil.baseui.BaseFragment;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.fleet.AllotDriverActivity;
import syc.com.fleet.R;
import syc.com.fleet.presenter.VehicleContract;
import syc.com.fleet.presenter.VehiclePresenter;
import syc.com.fleet.viewholder.VehicleHolder;

public class VehicleDriverFragment extends BaseFragment<VehiclePresenter> implements VehicleContract.VehicleView {
    @BindView(R.id.mSearchEdt)
    protected EditText mSearchEdt;

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    /**
     * Raw-typed adapter, so openDetail casts each data item to MotorCadeBean.
     */
    HolderAdapter adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.mXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R.id.mCompanyTxt)
    protected TextView mCompanyTxt;
    @BindView(R.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;
    private RetCommpany company;
    /**
     * Keyword taken untrimmed from the search box on each first-page request and reused by every
     * following load-more, keeping paging tied to the search that began it.
     */
    private String searchKeyword;
    /**
     * pageIndex is the 1-based page to request next, and pageSize is the last page number from the
     * latest reply. The initial 0 makes an early load-more return without a request, since 1 > 0.
     */
    private int pageSize = 0, pageIndex = 1;

    /**
     * The args must hold a RetCommpany under "passdata", because initList dereferences it.
     */
    public static VehicleDriverFragment newInstance(Bundle args) {
        VehicleDriverFragment fragment = new VehicleDriverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openDetail(int position) {
        // The clicked position indexes the adapter's current rows. The chosen record takes the
        // shown company name before being passed to AllotDriverActivity under "passdata".
        MotorCadeBean bean = (MotorCadeBean)adapter.getData().get(position);
        bean.setCompanyName(mCompanyTxt.getText().toString());
        Intent intent = new Intent(getActivity(), AllotDriverActivity.class);
        intent.putExtra("passdata", bean);
        startActivity(intent);
    }

    private void requestData(boolean down, boolean up) {
        // A first-page request rereads the keyword, restarts at page 1 and re-enables load-more,
        // which an earlier last page may have disabled.
        if (down) {
            searchKeyword = mSearchEdt.getText().toString();
            pageIndex = 1;
            mXrefreshView.setLoadComplete(false);
        }
        // Example: after the third of 3 pages, pageIndex is 4 > 3 and a load-more sends nothing.
        if (up && pageIndex > pageSize) return;
        if (company != null) {
            // List type 1 asks for drivers, where VehicleCarFragment passes 0. Each page holds 10
            // rows.
            presenter.getMotorCadeList(company.getId(), pageIndex, 10, 1, searchKeyword, down, up);
        }
    }

    /**
     * Null data or rows show the empty view only. Empty rows on a pull-down also clear the list.
     * Every other reply shows content, sets or appends rows and advances pageIndex.
     */
    private void handleResult(RespBody<RetRow<MotorCadeBean>> respBody, boolean pullDown, boolean loadMore) {
        if (respBody.getData() == null) {
            mMultipleLayout.showEmpty();
            return;
        }
        if (respBody.getData().getRows() == null) {
            mMultipleLayout.showEmpty();
            return;
        }
        if (respBody.getData().getRows().size() == 0 && pullDown) {
            mMultipleLayout.showEmpty();
            adapter.setData(respBody.getData().getRows());
            adapter.notifyDataSetChanged();
            return;
        }
        mMultipleLayout.showContent();
        if (pullDown)
            adapter.setData(respBody.getData().getRows());
        if (loadMore)
            adapter.addData(respBody.getData().getRows());
        adapter.notifyDataSetChanged();
        // The counters advance only on an applied page. With pageIndex 1 and a reply pageSize of
        // 1, pageIndex becomes 2 > 1 and load-more is switched off.
        pageIndex++;
        pageSize = respBody.getData().getPageSize();
        if (pageIndex > pageSize)
            mXrefreshView.setLoadComplete(true);
    }

    private void initList() {
        // The company stored here supplies the id for every request, and its name is displayed
        // immediately.
        company = (RetCommpany)getArguments().getSerializable("passdata");
        mSearchEdt.setHint("输入查询信息");
        mCompanyTxt.setText(company.getName());
        mXrefreshView.setPullLoadEnable(true);
        //设置RecyclerView
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(getActivity());
        mXrefreshView.setCustomHeaderView(header);
        adapter = new HolderAdapter<>(VehicleHolder.class);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Driver-specific empty view, shown whenever handleResult finds no rows.
        mMultipleLayout.setEmptyView(R.layout.empty_driver);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(2)));
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        NewFooterView footerView = new NewFooterView(getActivity());
        adapter.setCustomLoadMoreView(footerView);
        mXrefreshView.setMoveForHorizontal(true);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openDetail(position);
            }
        } );
        // Pull-down requests page 1 afresh and load-more requests pageIndex. The flags travel back
        // with the reply so rows are replaced or appended accordingly.
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                requestData(true, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                requestData(false, true);
            }
        });
        mSearchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Responding only on key-down means one Enter press triggers one search. Returning
                // false leaves the key to the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    requestData(true, false);
                }
                return false;
            }
        });
    }

    @Override
    public void onRetry() {
        // Retry behaves like a pull-down: page 1 with whatever the search box holds now.
        requestData(true, false);
    }

    @Override
    public void onDataLoaded(RespBody<RetRow<MotorCadeBean>> body, boolean pullDown, boolean loadMore) {
        // One callback serves both gestures, so both indicators are stopped before the rows are
        // handled.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        handleResult(body, pullDown, loadMore);
    }

    @Override
    public void showError(String error) {
        // Errors leave rows and counters as they were, so a later load-more asks for the same page
        // again.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        showMessage(error);
    }

    /**
     * Binding must happen before initList, which uses the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with VehicleCarFragment. attachToRoot is false because the fragment
        // manager attaches the returned view to container.
        View view = inflater.inflate(R.layout.fragment_vehicle, container, false);
        ButterKnife.bind(this, view);
        // initList issues no request. In this class, loading begins only with pull-down,
        // load-more, Enter or onRetry.
        initList();
        return view;
    }
}
