/*
 * Shows the leaders and drivers of one fleet, which is passed in as the "passdata" extra, and
 * opens the allocation screen for whoever is tapped. Leaders go into a nested list inside the
 * driver list's header view, and drivers go into a paged list with pull-to-refresh and load-more.
 * Requests go through presenter.requestDrivers, and results come back to showDrivers and then to
 * renderDrivers. A type of 1 sends the rows to the leader header, and any other type sends them to
 * the driver pages. loadDrivers and renderDrivers share pageIndex, pageSize and searchText: a
 * refresh resets them, and each rendered driver page advances the index. initHeader runs inside
 * setupViews because renderDrivers relies on headerAdapter and the header's text views.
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
import com.common.model.vo.DriverBean;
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

import syc.com.fleet.presenter.AllotDriverContract;
import syc.com.fleet.presenter.AllotDriverPresenter;
import syc.com.fleet.viewholder.AllotDriverHolder;

/**
 * 车队司机
 */

public class AllotDriverActivity extends BaseActivity<AllotDriverPresenter> implements NavigationListener, AllotDriverContract.FleetManagerView {
    @BindView(R2.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R2.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R2.id.mXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R2.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;
    @BindView(R2.id.mCompanyTxt)
    protected TextView mCompanyTxt;
    @BindView(R2.id.mVehicleNameTxt)
    protected TextView mVehicleNameTxt;
    @BindView(R2.id.mSearchEdt)
    protected EditText mSearchEdt;
    private LinearLayoutManager listLayoutManager;
    private LinearLayoutManager headerLayoutManager;
    HolderAdapter driverAdapter;
    HolderAdapter headerAdapter;
    /**
     * Holds getPageSize from the last rendered driver response and is compared with pageIndex as a
     * page count. Starting at 0, every load-more is refused until a first driver page has been
     * rendered, since 1 > 0.
     */
    private int pageSize = 0;
    /**
     * Next driver page to request. A refresh sets it back to 1, and each rendered page increments
     * it.
     */
    private int pageIndex = 1;
    /**
     * Fleet read from the intent in loadData. While it is null, loadDrivers sends no request.
     */
    private MotorCadeBean motorCade;
    private RecyclerView headerRecyclerView;
    private View headerView;
    private TextView leaderCountTxt;
    private TextView driverCountTxt;
    private String searchText;//查询内容

    @Override
    public void onBackClick() {
        this.finish();
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request, so
     * neither spinner is left running after a response.
     */
    @Override
    public void showDrivers(RespBody<RetRow<DriverBean>> retRows, boolean isRefresh, boolean isLoadMore, int type) {
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        renderDrivers(retRows, isRefresh, isLoadMore, type);
    }

    @Override
    public void showMessage(String message) {
        this.showToast(message);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_fleetmanager);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        this.mUINavigationBar.setListener(this);
    }

    @Override
    protected void setupViews() {
        mUINavigationBar.getmTitleView().setText("油量分配");
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader ordersView = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(ordersView);
        driverAdapter = new HolderAdapter<>(AllotDriverHolder.class);
        listLayoutManager = new LinearLayoutManager(this);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(listLayoutManager);
        // Adds a gap between driver rows sized at 2 percent of the screen height through
        // AutoUtils.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(2)));
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        driverAdapter.setCustomLoadMoreView(new NewFooterView(this));
        mXrefreshView.setMoveForHorizontal(true);
        mRecyclerView.setAdapter(driverAdapter);
        driverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openDriverAllot(position);
            }
        });
        // A pull-down refresh reloads page 1 with the current search text, and reaching the footer
        // asks for the next page.
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                loadDrivers(false, true);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                loadDrivers(true, false);
            }
        });
        // Runs a fresh search when Enter is pressed in the search box.
        mSearchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //回车键
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    loadDrivers(true, false);
                }
                return false;
            }
        });

        initHeader();

    }

    @Override
    protected void loadData() {
        // This first request passes a type of 1 with refresh set, which renderDrivers treats as
        // leader rows.
        motorCade = (MotorCadeBean) getIntent().getSerializableExtra("passdata");
        if (motorCade != null) {
            presenter.requestDrivers(motorCade.getId(), 1, 10, 1, searchText, true, false);
        }
        mVehicleNameTxt.setText(motorCade.getName());
        mCompanyTxt.setText(motorCade.getCompanyName());
    }

    /**
     * REFRESH restarts from page 1 with the current filter. IS_LOAD_DATA asks for the next page
     * but stops once pageIndex has passed pageSize. For example, with pageSize 3, after pages 1 to
     * 3 are rendered pageIndex is 4, so a further load-more returns without a request.
     */
    private void loadDrivers(boolean REFRESH, boolean IS_LOAD_DATA) {
        // The filter is reread on refresh only, so load-more keeps the filter of the shown list.
        if (REFRESH) {
            searchText = mSearchEdt.getText().toString().trim();
            pageIndex = 1;
            // Re-enables footer loading, which renderDrivers switches off once the last page has
            // been shown.
            mXrefreshView.setLoadComplete(false);
        }
        if (IS_LOAD_DATA) {
            if (pageIndex > pageSize) {
                return;
            }
        }

        if (motorCade != null) {
            // Driver pages are requested 10 at a time with type 0, so their results land in the
            // driver list rather than the header.
            presenter.requestDrivers(motorCade.getId(), pageIndex, 10, 0, searchText, REFRESH, IS_LOAD_DATA);
        }
    }

    /**
     * The leader branch returns before any paging code, so leader responses never move pageIndex.
     * For drivers, null rows leave the list and the page index as they are. An empty refresh
     * clears the list and shows the empty state only when there are also no leaders. Any other
     * result either replaces the list on refresh or appends to it on load-more, then advances the
     * page.
     */
    private void renderDrivers(RespBody<RetRow<DriverBean>> retRows, boolean isRefresh, boolean isLoadMore, int leader) {
        if (leader == 1) {

            headerAdapter.setData(retRows.getData().getRows());
            headerRecyclerView.setAdapter(headerAdapter);
            // The header starts INVISIBLE in initHeader and is only shown once leader rows arrive.
            headerView.setVisibility(View.VISIBLE);
            // The click listener is set again on every leader response, and positions index into
            // headerAdapter's data.
            headerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    openLeaderAllot(position);
                }
            });
            headerAdapter.notifyDataSetChanged();
            leaderCountTxt.setText("车队长（" + String.valueOf(retRows.getData().getTotal()) + "）");
            mMultipleLayout.showContent();
            return;
        }
        driverCountTxt.setText("车队司机（" + retRows.getData().getTotal() + "）");
        // A null row list changes neither the adapter nor pageIndex, so the next load-more asks
        // for the same page again.
        if (retRows.getData().getRows() == null) {
            if (headerAdapter.getData().size() == 0) {
                mMultipleLayout.showEmpty();
            }
            return;
        }
        // An empty first page replaces the adapter's data so drivers from an earlier search don't
        // stay on screen. An empty load-more page falls through and still advances pageIndex.
        if (retRows.getData().getRows().size() == 0 && isRefresh) {
            if (headerAdapter.getData().size() == 0) {
                mMultipleLayout.showEmpty();
            }
            driverAdapter.setData(retRows.getData().getRows());
            driverAdapter.notifyDataSetChanged();
            return;
        }
        driverCountTxt.setText("车队司机（" + retRows.getData().getTotal() + "）");
        mMultipleLayout.showContent();
        if (isRefresh) {
            driverAdapter.setData(retRows.getData().getRows());
        }
        if (isLoadMore) {
            driverAdapter.addData(retRows.getData().getRows());
        }
        driverAdapter.notifyDataSetChanged();
        // For example, rendering page 2 when pageSize is 2 makes pageIndex 3, which is greater
        // than 2, so the footer is marked complete.
        pageIndex++;
        this.pageSize = retRows.getData().getPageSize();
        if (pageIndex > pageSize) {
            mXrefreshView.setLoadComplete(true);
        }
    }

    @Override
    protected void onResume() {
        // Reloads the first driver page every time the screen comes back to the foreground, such
        // as when AllotActivity closes.
        loadDrivers(true, false);
        super.onResume();
    }

    //初始化车队长列表头部
    private void initHeader() {
        headerAdapter = new HolderAdapter<>(AllotDriverHolder.class);
        // The header is inflated into driverAdapter, so the leader list scrolls as the first item
        // of the driver list.
        headerView = driverAdapter.setHeaderView(R.layout.head_driver, mRecyclerView);
        headerRecyclerView = headerView.findViewById(R.id.mRecyclerView);
        driverCountTxt = headerView.findViewById(R.id.mDriverTxt);
        leaderCountTxt = headerView.findViewById(R.id.mDriverLeadTxt);
        AutoUtils.auto(headerView);
        // Kept hidden until renderDrivers receives leader rows.
        headerView.setVisibility(View.INVISIBLE);
        headerLayoutManager = new LinearLayoutManager(this);
        headerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        headerRecyclerView.setLayoutManager(headerLayoutManager);
    }

    private void openLeaderAllot(int positon) {
        DriverBean driverBean = (DriverBean) headerAdapter.getData().get(positon);
        // A state of 0 means the person cannot be allocated to. A toast is shown and AllotActivity
        // is not opened.
        if (driverBean.getState() == 0) {
            ToastUtils.show(this, "司机被冻结，无法分配");
            return;
        }
        Intent intent = new Intent(this, AllotActivity.class);
        // Both leaders and drivers open AllotActivity with viewType 1 and the tapped DriverBean as
        // "passdata".
        intent.putExtra("viewType", 1);
        intent.putExtra("passdata", driverBean);
        this.startActivity(intent);
    }


    /**
     * 打开司机油量分配界面
     */
    private void openDriverAllot(int positon) {
        // The position indexes driverAdapter's data, and the same state-0 check as for leaders
        // blocks frozen drivers.
        DriverBean driverBean = (DriverBean) driverAdapter.getData().get(positon);
        if (driverBean.getState() == 0) {
            ToastUtils.show(this, "司机被冻结，无法分配");
            return;
        }

        Intent intent = new Intent(this, AllotActivity.class);
        intent.putExtra("viewType", 1);
        intent.putExtra("passdata", driverBean);
        this.startActivity(intent);
    }
}
