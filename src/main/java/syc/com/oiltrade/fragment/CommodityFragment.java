/*
 * Shows one company's commodities as a paged list with pull-to-refresh and automatic load-more.
 * The company comes from the fragment arguments, lazyLoad starts the first load as a refresh, and
 * each pull or scroll to the end goes through loadData to the presenter. Replies arrive in
 * onCommodityResult or onError, and both of these stop the refresh and load-more indicators.
 * handleResponse then replaces or appends rows and advances the page counters. currentPage and
 * pageSize are shared by loadData and handleResponse, and together they decide when further
 * loading stops.
 */
package syc.com.oiltrade.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetCommpany;
import com.common.model.vo.RetRow;
import com.common.widget.HolderAdapter;
import com.common.widget.MultipleLayout;
import com.common.widget.NewFooterView;
import com.common.widget.OnItemClickListener;
import com.common.widget.SpaceItemDecoration;
import com.common.widget.XRefreshViewNewHeader;
import com.example.syc.sycutil.baseui.BaseFragment;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.oiltrade.R;
import syc.com.oiltrade.R2;
import syc.com.oiltrade.mvp.CommodityContract;
import syc.com.oiltrade.mvp.CommodityPresenter;
import syc.com.oiltrade.viewholder.CommodityHolder;

public class CommodityFragment extends BaseFragment<CommodityPresenter> implements CommodityContract.CommodityView {
    @BindView(R2.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R2.id.mXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R2.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;
    HolderAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the last page number from the latest reply. It stays 0 until a reply arrives, so a
     * load-more made before then returns early in loadData.
     */
    private int pageSize = 0;
    private int currentPage = 1;    // 当前的页码
    private RetCommpany commpany;

    /**
     * Callers must pass a bundle holding a RetCommpany under the key passdata, because setupViews
     * reads getArguments() without a null check.
     */
    public static CommodityFragment newInstance(Bundle bundle) {
        CommodityFragment f = new CommodityFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        commpany = (RetCommpany) getArguments().getSerializable("passdata");
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(getActivity());
        mXrefreshView.setCustomHeaderView(header);
        adapter = new HolderAdapter<>(CommodityHolder.class);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(2)));
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        adapter.setCustomLoadMoreView(new NewFooterView(getActivity()));
        mXrefreshView.setMoveForHorizontal(true);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

        });
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadData(true, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadData(false, true);
            }
        });

    }

    /**
     * down means refresh and up means load-more. For example, after the first refresh currentPage
     * is 2. With pageSize 3, pages 2 and 3 are fetched, currentPage then reaches 4, and any
     * further load-more returns before making a request.
     */
    private void loadData(boolean down, boolean up) {
        if (down) {
            currentPage = 1;
            // Re-enables load-more, which handleResponse switches off after the last page.
            mXrefreshView.setLoadComplete(false);
        }
        if (up && (currentPage > pageSize)) {
            return;
        }
        // Without a company in the arguments, nothing is requested.
        if (commpany != null){
            mPresenter.getCommodityList(commpany.getId(), currentPage, 10, 0, "", down, up);
        }
    }

    /**
     * When data or rows is null, the empty state is shown and the paging counters are left
     * unchanged. An empty first page also clears the adapter, so rows from an earlier refresh
     * disappear.
     */
    private void handleResponse(RespBody<RetRow<MotorCadeBean>> vo, boolean down, boolean up) {
        if (vo.getData() == null) {
            mMultipleLayout.showEmpty();
            return;
        }
        if (vo.getData().getRows() == null) {
            mMultipleLayout.showEmpty();
            return;
        }
        if (vo.getData().getRows().size() == 0 && down) {
            mMultipleLayout.showEmpty();
            adapter.setData(vo.getData().getRows());
            adapter.notifyDataSetChanged();
            return;
        } else {
            mMultipleLayout.showContent();
        }
        // A refresh replaces the rows and a load-more appends them. If both flags are false, only
        // the notification and the counters change.
        if (down) {
            adapter.setData(vo.getData().getRows());
        }
        if (up) {
            adapter.addData(vo.getData().getRows());
        }
        adapter.notifyDataSetChanged();
        currentPage++;
        // pageSize is taken from each reply, so the stop check below always uses the latest value.
        pageSize = vo.getData().getPageSize();
        if (currentPage > pageSize) {
            mXrefreshView.setLoadComplete(true);
        }
    }

    @Override
    public void lazyLoad() {
        loadData(true, false);
    }

    @Override
    public void onCommodityResult(RespBody<RetRow<MotorCadeBean>> vo, boolean down, boolean up) {
        // Both indicators are stopped before handling, so they end even when handleResponse
        // returns early.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        handleResponse(vo, down, up);
    }

    @Override
    public void onError(String str) {
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        showToast(str);
    }
}
