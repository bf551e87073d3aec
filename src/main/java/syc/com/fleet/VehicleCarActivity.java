/*
 * Shows one fleet's cars as a paged list that a search keyword can filter, and opens the car
 * editor for a tapped or new car. loadCars sends requests to presenter.queryCars, and the
 * presenter answers through onDataLoaded, which stops the refresh and load-more indicators and
 * passes the rows to showCars. pageNum and pageSize are shared by those two methods: a refresh
 * restarts at page 1, each shown page advances pageNum, and load-more requests stop once pageNum
 * passes pageSize. The fleet comes from the intent in initData, and onResume reloads the first
 * page with the current search text.
 */
package syc.com.fleet;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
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
import syc.com.fleet.viewholder.VehicleCarHolder;

/**
 * 车辆主页面
 */
public class VehicleCarActivity extends BaseActivity<VehicleCarPresenter> implements NavigationListener, VehicleCarContract.VehicleCarView {
    /**
     * Holds the car rows; a first page replaces its data and a load-more page appends to it.
     */
    HolderAdapter adapter;//搜索结果适配器
    private LinearLayoutManager layoutManager;

    /**
     * Last page number as reported by the response; at 0, any load-more before the first response
     * is dropped because pageNum 1 already exceeds it.
     */
    private int pageSize=0;//车搜索页数
    /**
     * Next 1-based page to request.
     */
    private int pageNum=1;

    @BindView(R2.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R2.id.mXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R2.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;
    //导航栏
    @BindView(R2.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    //公司名
    @BindView(R2.id.mCompanyTxt)
    protected TextView mCompanyTxt;
    //车队名称
    @BindView(R2.id.mVehicleNameTxt)
    protected TextView mVehicleNameTxt;
    @BindView(R2.id.mSearchEdt)
    protected EditText mSearchEdt;
    /**
     * Cars are not queried while this is null.
     */
    private MotorCadeBean motorcade;
    private String keyword;//搜索关键字

    /**
     * 查看车辆详情
     */
    private void openCarEdit(int positin){
        // The position indexes the adapter's data list directly.
        CarBean data=(CarBean)adapter.getData().get(positin);
        Intent intent=new Intent(this,CarEditActivity.class);
        intent.putExtra("passdata",data);
        intent.putExtra("backdata",motorcade);
        // Nothing is read back; onResume reloads the list when this screen returns.
        startActivity(intent);
    }
    /**
     * 加载车辆
     */
    private void loadCars(boolean first,boolean loadmore){
        // The keyword is read again on refresh only, so load-more pages keep the shown list's.
        if(first){
            keyword=mSearchEdt.getText().toString().trim();
            // Load-more is not reopened here; showCars does that once a first page with more pages
            // arrives.
            pageNum=1;
        }
        // Example: with pageSize 2, pageNum is 3 after page 2, so load-more returns without a
        // request.
        if(loadmore&&pageNum>pageSize){
            return;
        }
        //调用接口
        if(motorcade!=null){
            // Page size is fixed at 10; first and loadmore come back through onDataLoaded to
            // decide whether rows replace or extend the list.
            presenter.queryCars(motorcade.getId(),pageNum,10,keyword,first,loadmore);
        }
    }
    /**
     * 显示车辆
     */
    private void showCars(RespBody<RetRow<CarBean>> resp,boolean first,boolean loadmore){
        // Null rows show the empty view but keep the previous rows and the paging state.
        if(resp.getData().getRows()==null){
            mMultipleLayout.showEmpty();
            return;
        }
        // An empty first page clears the list behind the empty view.
        if(resp.getData().getRows().size()==0&&first){
            mMultipleLayout.showEmpty();
            adapter.setData(resp.getData().getRows());
            adapter.notifyDataSetChanged();
            return;
        }
        // Also reached by an empty load-more page, which still advances pageNum.
        mMultipleLayout.showContent();
        if(first){
            adapter.setData(resp.getData().getRows());
        }
        if(loadmore){
            adapter.addData(resp.getData().getRows());
        }
        adapter.notifyDataSetChanged();
        // Example: pageNum 1 and a server pageSize of 3 give pageNum 2 after page 1, so load-more
        // stays open; after page 3 pageNum is 4 and load-more is marked complete.
        pageNum++;
        pageSize=resp.getData().getPageSize();
        if(pageNum>pageSize){
            mXrefreshView.setLoadComplete(true);
        }else if(first){
            mXrefreshView.setLoadComplete(false);
        }
    }



    /**
     * 添加车辆
     */
    private void openNewCarEdit(){
        // Only the fleet is passed, so the editor opens with no existing car.
        Intent intent=new Intent(this,CarEditActivity.class);
        intent.putExtra("backdata",motorcade);
        startActivity(intent);
    }
    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onDataLoaded(RespBody<RetRow<CarBean>> resp, boolean first, boolean loadmore) {
        // Both indicators are stopped whatever started the request, before the rows are shown.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        showCars(resp,first,loadmore);
    }
    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind looks up the annotated views.
        setContentView(R.layout.activity_vehiclecar);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initEvents() {
        // Pull-up loading together with auto load-more below drives onLoadMore and so loadCars for
        // the next page.
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader xRefreshViewNewHeader = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(xRefreshViewNewHeader);
        adapter=new HolderAdapter<>(VehicleCarHolder.class);
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(2)));
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        mMultipleLayout.setEmptyView(R.layout.empty_car);
        adapter.setCustomLoadMoreView(new NewFooterView(this));
        mXrefreshView.setMoveForHorizontal(true);
        mRecyclerView.setAdapter(adapter);
        //点击搜索结果中的车辆，编辑车辆
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                openCarEdit(position);
            }
        });

        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

                // Pull-down refresh reads the search box again and restarts at page 1.
                loadCars(true,false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadCars(false,true);
            }
        });
        //搜索车辆
        mSearchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting on ACTION_DOWN alone gives one search per Enter press; returning false
                // leaves the key to the EditText.
                if(keyCode== KeyEvent.KEYCODE_ENTER&& event.getAction()==KeyEvent.ACTION_DOWN){
                    loadCars(true,false);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        //添加车辆
        mUINavigationBar.getmRightTxt().setText("添加车辆");
        // The right-hand navigation text becomes an "add car" button.
        mUINavigationBar.getmRightTxt().setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mUINavigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNewCarEdit();
            }
        });
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        // The labels are filled only when the fleet extra is present.
        motorcade=(MotorCadeBean)getIntent().getSerializableExtra("passdata");
        if(motorcade!=null){
            mVehicleNameTxt.setText(motorcade.getName());
            mCompanyTxt.setText(motorcade.getCompanyName());
        }
    }
    /**
     * Reloads the first page, keeping the current search text, whenever the screen comes to the
     * front.
     */
    @Override
    protected void onResume() {
        //重新调用接口刷新数据
        loadCars(true,false);
        super.onResume();
    }

}
