/*
 * Lists one company's fleet records (MotorCadeBean) in a pull-to-refresh list that pages
 * automatically, and opens a detail screen for a tapped row. initData reads the mode and the
 * company from the launching intent, sets the title and sends the first request. initRecycler
 * wires the refresh view, the adapter and the search box so that pull-down, load-more and Enter
 * all go through requestData. The presenter answers through onDataLoaded or showError, and
 * handleResult then replaces or appends rows. pageIndex and pageSize, compared after each page,
 * decide when loading is complete. initViews must run before initRecycler and initData, because
 * both use the views it binds.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.andview.refreshview.XRefreshView;
import com.common.model.vo.MotorCadeBean;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetCommpany;
import com.common.model.vo.RetRow;
import com.common.widget.MultipleLayout;
import com.common.widget.NewFooterView;
import com.common.widget.UINavigationBar;
import com.common.widget.XRefreshViewNewHeader;
import com.common.widget.HolderAdapter;
import com.common.widget.OnItemClickListener;
import com.common.widget.SpaceItemDecoration;
import com.common.widget.NavigationListener;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.fleet.presenter.VehicleContract;
import syc.com.fleet.presenter.VehiclePresenter;
import syc.com.fleet.viewholder.VehicleHolder;

@Route(path = "/fleet/VehicleManagerActivity")
public class VehicleManagerActivity extends BaseActivity<VehiclePresenter> implements NavigationListener, VehicleContract.VehicleView {
    /**
     * Search box. Its trimmed text is read only when a fresh first-page request starts, not on
     * each keystroke.
     */
    @BindView(R.mipmap.icon_no_driver_data)
    protected EditText mSearchEdt;
    /**
     * Keyword of the current listing. requestData captures it on a first-page request and every
     * load-more reuses it unchanged, so later pages follow the search that produced page 1 even if
     * the box was edited since.
     */
    private String searchKeyword;

    @BindView(jw.com.firm.R.mipmap.icon_notice)
    protected UINavigationBar mUINavigationBar;
    @BindView(sjy.com.refuel.R.mipmap.icon_more_bg)
    protected RecyclerView mRecyclerView;
    /**
     * The adapter is raw-typed, so getData() yields untyped items and openDetail must cast them to
     * MotorCadeBean.
     */
    HolderAdapter adapter;
    private LinearLayoutManager layoutManager;

    @BindView(R.mipmap.icon_payment_success)
    protected XRefreshView mXrefreshView;
    @BindView(R.mipmap.icon_login_invisible)
    protected TextView mCompanyTxt;
    @BindView(sjy.com.refuel.R.mipmap.icon_repertory)
    protected MultipleLayout mMultipleLayout;
    /**
     * 0 means vehicles and is also the default when the intent lacks the extra: it sets the
     * vehicle title and a tap opens VehicleCarActivity. Any other value sets the driver title and
     * a tap opens FleetManagerActivity. The value is also sent to the presenter as the list type.
     */
    private int mode;
    private RetCommpany company;
    /**
     * pageIndex is the 1-based page to fetch next. pageSize holds the value the last response
     * reported and is compared with pageIndex as the last page number. Because pageSize starts at
     * 0, a load-more before any response stops early, since 1 > 0.
     */
    private int pageSize = 0, pageIndex = 1;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_vehiclemanager);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).init();
        // Binding must follow setContentView so that the views exist, and every later method
        // relies on these fields.
        ButterKnife.bind(this);
        // Back presses on the bar reach onBackClick, which finishes the activity.
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initRecycler() {
        mXrefreshView.setPullLoadEnable(true);
        //设置RecyclerView
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(header);
        adapter = new HolderAdapter<>(VehicleHolder.class);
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
        // Pull-down restarts at page 1 and load-more asks for the next page. Both go through
        // requestData, whose flags come back with the response so handleResult knows whether to
        // replace or append.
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
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openDetail(position);
            }
        } );
        mSearchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a search, so one press sends one request.
                // Returning false leaves the key to the EditText's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    requestData(true, false);
                }
                return false;
            }
        });
    }

    private void openDetail(int position) {
        // position indexes the adapter's current data, which handleResult keeps in display order.
        MotorCadeBean bean = (MotorCadeBean)adapter.getData().get(position);
        // The company name shown on this screen is copied into the record so the next screen
        // receives it along with the row.
        bean.setCompanyName(mCompanyTxt.getText().toString());
        Intent intent;
        if (mode == 0) {
            intent = new Intent(this, VehicleCarActivity.class);
        } else {
            intent = new Intent(this, FleetManagerActivity.class);
        }
        intent.putExtra("passdata", bean);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        mode = getIntent().getIntExtra("passdata", 0);
        if (mode == 0) {
            mUINavigationBar.getmTitleView().setText("车辆管理");
        } else {
            mUINavigationBar.getmTitleView().setText("司机管理");
        }
        // The launching intent must carry the company under "backdata". Its name is shown at once
        // and its id goes into every request, with no null check.
        company = (RetCommpany)getIntent().getSerializableExtra("backdata");
        mCompanyTxt.setText(company.getName());
        // The initial load is the same as a pull-down: page 1 with the current search text.
        requestData(true, false);
    }

    /**
     * down starts over: it recaptures the trimmed keyword, resets pageIndex to 1 and re-enables
     * load-more, which a previous last page may have switched off. up fetches pageIndex unless the
     * last page is already loaded. Each page holds 10 rows.
     */
    private void requestData(boolean down, boolean up) {
        if (down) {
            searchKeyword = mSearchEdt.getText().toString()
                    .trim();
            pageIndex = 1;
            mXrefreshView.setLoadComplete(false);
        }
        // Example: after a response with pageSize 3 and three loaded pages, pageIndex is 4; since
        // 4 > 3, no request is sent.
        if (up && pageIndex > pageSize) return;
        mPresenter.getMotorCadeList(company.getId(), pageIndex, 10, mode, searchKeyword, down, up);
    }

    /**
     * Null data or null rows show the empty view and leave the list and both counters untouched.
     * Empty rows on a pull-down clear the list and show the empty view without advancing the
     * counters. Any other response, including an empty load-more page, shows the list, replaces or
     * appends rows and advances pageIndex.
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
        // pageIndex moves only after a page is applied, so after a failure the next load-more asks
        // for the same page. Example: with pageIndex 2 and a response pageSize of 2, pageIndex
        // becomes 3 > 2, which marks loading complete until the next pull-down.
        pageIndex++;
        pageSize = respBody.getData().getPageSize();
        if (pageIndex > pageSize)
            mXrefreshView.setLoadComplete(true);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onDataLoaded(RespBody<RetRow<MotorCadeBean>> body, boolean pullDown, boolean loadMore) {
        // Both indicators are stopped because this one callback serves both pull-down and
        // load-more responses.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        handleResult(body, pullDown, loadMore);
    }

    @Override
    public void showError(String error) {
        // An error stops the spinners and shows a toast; the list and page counters stay unchanged.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        showToast(error);
    }
}
