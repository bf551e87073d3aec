/*
 * Paged, searchable list of one fleet's cars, used to pick a car for allotment. initData reads a
 * MotorCadeBean from the intent. Each onResume starts a refresh, whose listener calls loadData,
 * which asks the presenter for a page of 10 rows. The presenter answers through showCarList, which
 * stops both spinners and passes the rows to handleRows; handleRows replaces or appends the
 * adapter data and advances the page counter. Tapping a row opens AllotActivity for that car
 * unless its state is 0.
 */
package syc.com.fleet;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.common.model.vo.CarBean;
import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetRow;
import com.common.syc.sycutil.ToastUtils;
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

import syc.com.fleet.mvp.VehicleCarContract;
import syc.com.fleet.mvp.VehicleCarPresenter;
import syc.com.fleet.viewholder.AllotCarHolder;

public class AllotCarActivity extends BaseActivity<VehicleCarPresenter> implements NavigationListener, VehicleCarContract.VehicleCarView {
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;
    @BindView(R.id.mCompanyTxt)
    protected TextView mCompanyTxt;
    @BindView(R.id.mVehicleNameTxt)
    protected TextView mVehicleNameTxt;
    @BindView(R.id.mSearchEdt)
    protected EditText mSearchEdt;
    private MotorCadeBean motorCade;
    HolderAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Captured from the search box only when a refresh starts, so pages added by load-more use the
     * same filter as the list already shown.
     */
    private String searchKeyword;
    /**
     * Compared with pageIndex as the last page number reported by the server; it stays 0 until the
     * first response arrives.
     */
    private int pageSize = 0;
    /**
     * 1-based number of the next page to request. It is reset to 1 on refresh and incremented
     * after each handled response with non-null rows.
     */
    private int pageIndex = 1;

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showCarList(RespBody<RetRow<CarBean>> respBody, boolean isRefresh, boolean isLoadMore) {
        // Both indicators are stopped whichever one started, so one call handles refresh and
        // load-more replies alike.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        handleRows(respBody, isRefresh, isLoadMore);
    }

    @Override
    public void showMessage(String message) {
        toast(message);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vehiclecar);//页面布局
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initEvents() {
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader mXRefreshViewNewHeader = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(mXRefreshViewNewHeader);
        adapter = new HolderAdapter(AllotCarHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(2)));
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        NewFooterView footerView = new NewFooterView(this);
        adapter.setCustomLoadMoreView(footerView);
        mXrefreshView.setMoveForHorizontal(true);
        mRecyclerView.setAdapter(adapter);
        // The click position indexes the adapter data directly; see startAllot.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startAllot(position);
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
        mSearchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter triggers only on ACTION_DOWN, so one key press starts one refresh.
                // Returning false lets the EditText still process the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    loadData(true, false);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mUINavigationBar.getmTitleView().setText("油量分配");
        motorCade = (MotorCadeBean) getIntent().getSerializableExtra("passdata");
        // Without a motorCade the labels stay unset, and loadData never calls the presenter, so
        // the list stays empty.
        if(motorCade != null){
            mVehicleNameTxt.setText(motorCade.getName());
            mCompanyTxt.setText(motorCade.getCompanyName());
        }

    }

    @Override
    protected void onResume() {
        if(mXrefreshView != null){
            // Refreshing on every resume reloads page 1 when the screen returns, for example after
            // AllotActivity closes, so the list is fetched again after an allotment.
            mXrefreshView.startRefresh();
        }
        super.onResume();
    }

    private void startAllot(int position) {
        CarBean car = (CarBean) adapter.getData().get(position);
        // Cars with state 0 get a frozen message instead of opening the allot screen.
        // AllotActivity receives viewType 0 and the CarBean as passdata, which is what its car
        // branch reads.
        if(car.getState() == 0){
            ToastUtils.showToast(this,"车辆被冻结，无法分配");
        }else {
            Intent intent = new Intent(this, AllotActivity.class);
            intent.putExtra("viewType", 0);
            intent.putExtra("passdata", car);
            startActivity(intent);
        }

    }

    private void loadData(boolean isRefresh, boolean isLoadMore) {
        // The keyword is reread on refresh only, so load-more keeps the keyword of the shown list.
        if (isRefresh) {
            searchKeyword = mSearchEdt.getText().toString().trim();
            pageIndex = 1;
            // Re-enables load-more that an earlier final page may have turned off.
            mXrefreshView.setLoadComplete(false);
        }
        if (isLoadMore) {
            // For example, once page 3 of 3 has been handled, pageIndex is 4 and load-more returns
            // without a request. Before any response, pageSize is 0, so load-more returns at once.
            if (pageIndex > pageSize) {
                return;
            }
        }
        if(motorCade != null){

            // The refresh and load-more flags pass through the presenter and come back in
            // showCarList, so handleRows knows whether to replace or append.
            presenter.loadList(motorCade.getId(), pageIndex, 10, searchKeyword, isRefresh, isLoadMore);
        }

    }
    private void handleRows(RespBody<RetRow<CarBean>> respBody, boolean isRefresh, boolean isLoadMore) {
        // Null rows show the empty view and return before the adapter or page counters change, so
        // any earlier rows stay in the adapter.
        if (respBody.getData().getRows() == null) {
            mMultipleLayout.showEmpty();
            return;
        }
        // An empty page on refresh clears the adapter and shows the empty view. An empty page on
        // load-more falls through, appends nothing and still advances pageIndex.
        if (respBody.getData().getRows().size() == 0) {
            if (isRefresh) {
                mMultipleLayout.showEmpty();
                adapter.setData(respBody.getData().getRows());
                adapter.notifyDataSetChanged();
                return;
            }
        }
        mMultipleLayout.showContent();
        if (isRefresh) {
            adapter.setData(respBody.getData().getRows());
        }
        if (isLoadMore) {
            adapter.addData(respBody.getData().getRows());
        }
        adapter.notifyDataSetChanged();
        // For example, with pageIndex 1 and a reported pageSize of 3, pageIndex becomes 2 and
        // load-more stays on; once pageIndex reaches 4, the footer is marked complete.
        pageIndex++;
        pageSize = respBody.getData().getPageSize();
        if (pageIndex > pageSize) {
            mXrefreshView.setLoadComplete(true);
        }
    }
}
