/*
 * Shows tire readings for one car. initData reads the car from the launching intent and asks the
 * presenter for that car's tire data. The presenter answers through showTireData, which fills a
 * header view that holds a second, nested list. showTireData needs the two adapters created in
 * initView and the car read in initData. The outer RecyclerView only ever holds headerAdapter, and
 * the tire rows themselves live in adapter, shown inside that header.
 */
package sjy.com.refuel.car.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.common.model.vo.RetCar;
import com.common.widget.HolderAdapter;
import com.common.widget.NavigationListener;
import com.common.widget.UINavigationBar;
import com.common.widget.XRefreshViewNewHeader;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.google.gson.internal.LinkedTreeMap;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.car.contract.TireContract;
import sjy.com.refuel.car.contract.TirePresenter;
import sjy.com.refuel.main.viewhold.TireMonitoringHolder;

public class TireMonitoringActivity extends BaseActivity<TirePresenter> implements NavigationListener, TireContract.TireView {
    /**
     * Read from the intent extra "passdata" in initData. When it is null, no fetch is made and the
     * header title stays as laid out.
     */
    private RetCar car;
    @BindView(R.id.mXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    /**
     * Set on the outer list. Its only content is the header view added in showTireData.
     */
    HolderAdapter headerAdapter;
    /**
     * Holds the tire rows and is shown by the RecyclerView inside the header, not by the outer
     * list.
     */
    HolderAdapter adapter;
    private View headerView;


    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_tire_monitoring);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Binding must follow setContentView so the ids resolve; the next line already uses
        // mUINavigationBar, which is null before binding.
        ButterKnife.bind(this);

        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initView() {
        headerAdapter = new HolderAdapter<>(TireMonitoringHolder.class);
        adapter = new HolderAdapter<>(TireMonitoringHolder.class);

        XRefreshViewNewHeader xRefreshViewClassicHeader = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(xRefreshViewClassicHeader);

            /*不加载更多*/
        mXrefreshView.enableRecyclerViewPullUp(false);
        mXrefreshView.setAutoLoadMore(false);
        mXrefreshView.setPinnedTime(1000);
        mXrefreshView.setMoveForHorizontal(true);
        mXrefreshView.setPullLoadEnable(false);
        mXrefreshView.setMoveHeadWhenDisablePullRefresh(false);
        // With pull refresh and pull load both off, the container only wraps the list. Content
        // arrives once, from the presenter callback, not from gestures.
        mXrefreshView.setPullRefreshEnable(false);
        mXrefreshView.setPullLoadEnable(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(headerAdapter);

    }

    @Override
    protected void initData() {
        car = (RetCar) getIntent().getSerializableExtra("passdata");
        // No car means no request, so showTireData never runs and the screen stays empty.
        if (car != null) {
            presenter.fetchTireData(car.getCarNumber());
        }
    }

    @Override
    public void showTireData(List<List<LinkedTreeMap>> tireData, Object mileage) {
        headerView = headerAdapter.setHeaderView(R.layout.tire_header, mRecyclerView);
        // This local shadows the field: it is the list inside the header layout, not the outer
        // list bound by ButterKnife.
        RecyclerView mRecyclerView = headerView.findViewById(R.id.mRecyclerView);
        TextView tv1_title = headerView.findViewById(R.id.tv1_title);
        if (car != null) {
            // mileage is an Object joined by string concatenation. For example, car number A1 with
            // mileage 5000 gives "A1 5000km …", and a null mileage prints as "null".
            tv1_title.setText(car.getCarNumber() + " " + mileage + "km 压力(kPa)  温度(℃)");

        }

        // Applies autolayout scaling to the header, since it is inflated here rather than through
        // setContentView.
        AutoUtils.auto(headerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The raw Gson maps are passed as they are; no typed conversion happens before the holders
        // get them.
        adapter.setData(tireData);
        mRecyclerView.setAdapter(adapter);
    }
}
