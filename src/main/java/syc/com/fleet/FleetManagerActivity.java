/*
 * Shows one fleet's people as two lists: a header list filled from a query with status 1, and
 * below it a paged, searchable driver list filled from a query with status 0, both sent through
 * presenter.queryDrivers. The presenter answers through onDataLoaded, which stops the refresh and
 * load-more indicators and hands the response to showDrivers, where the status picks the list.
 * pageNum and pageSize are shared by loadDrivers and showDrivers: a refresh resets pageNum to 1,
 * each shown page advances it, and load-more stops once it passes pageSize. initHeader must run
 * after the main adapter exists, since the header is attached to it.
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
import com.common.model.vo.DriverBean;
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

import syc.com.fleet.mvp.AllotDriverContract;
import syc.com.fleet.mvp.AllotDriverPresenter;
import syc.com.fleet.viewholder.VehicleUserHolder;

/**
 * 车队管理页面
 */
public class FleetManagerActivity extends BaseActivity<AllotDriverPresenter> implements NavigationListener,
        AllotDriverContract.FleetManagerView {
    /**
     * Holds the status 0 driver rows and carries the header view built in initHeader; first pages
     * replace its data and load-more pages append to it.
     */
    HolderAdapter adapter;//搜索结果适配器
    /**
     * Holds the status 1 rows shown in the header's nested list, replaced whole on every status 1
     * answer.
     */
    HolderAdapter alloters;//分配的人员适配器
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager headerlayoutManager;

    /**
     * Set from the response's getPageSize and used as the last page number; starting at 0 makes
     * any load-more before the first response return early, since pageNum 1 already exceeds it.
     */
    private int pageSize=0;//司机搜索页数
    /**
     * Next 1-based page to request; reset to 1 on refresh and raised by showDrivers after a page
     * is shown.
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
     * Both labels live inside the header layout and are looked up in initHeader, so they stay null
     * until then.
     */
    private TextView leadTxt;//队长Txt
    private TextView driverCountTxt;//司机Txt
    /**
     * Read from the intent extra "passdata" in initData; driver queries are skipped while it is
     * null.
     */
    private MotorCadeBean motorcade;
    private String keyword;//搜索关键字
    //头部
    private View headerView;
    private RecyclerView headerRecyclerView;

    /**
     * 通过编辑人员
     */
    private void openDriverEdit(int positin){
        // The position comes from the main adapter's click listener and indexes its data list
        // directly.
        DriverBean data=(DriverBean)adapter.getData().get(positin);
        Intent intent=new Intent(this,DriverEditActivity.class);
        intent.putExtra("passdata",data);
        intent.putExtra("backdata",motorcade);
        // No result is read back; onResume reloads both lists when this screen returns to the
        // front.
        startActivity(intent);
    }
    /**
     * 加载司机
     */
    private void loadDrivers(boolean first,boolean loadmore){
        // The keyword is read again on refresh only, so load-more pages keep the shown list's.
        if(first){
            keyword=mSearchEdt.getText().toString().trim();
            pageNum=1;
            // Clears a finished state left by an earlier last page, so load-more works again for
            // the new search.
            mXrefreshView.setLoadComplete(false);
        }
        // Example: with pageSize 3, after page 3 is shown pageNum is 4, so a further load-more
        // sends no request.
        if(loadmore&&pageNum>pageSize){
            return;
        }
        //调用接口
        if(motorcade!=null){
            // Page size is fixed at 10 and status 0 selects the driver list; first and loadmore
            // come back through onDataLoaded to decide how the rows are merged.
            presenter.queryDrivers(motorcade.getId(),pageNum,10,0,keyword,first,loadmore);
        }
    }

    /**
     * 通过编辑人员
     */
    private void openUserEdit(int positin){
        // Same as openDriverEdit, but indexes the header list that holds the status 1 rows.
        DriverBean data=(DriverBean)alloters.getData().get(positin);
        Intent intent=new Intent(this,DriverEditActivity.class);
        intent.putExtra("passdata",data);
        intent.putExtra("backdata",motorcade);
        startActivity(intent);
    }
    /**
     * 显示司机
     */
    private void showDrivers(RespBody<RetRow<DriverBean>> resp,boolean first,boolean loadmore,int status){
        // Status 1 answers fill the header; its adapter and click listener are set again on every
        // such answer.
        if(status==1){
            //分配人员
            alloters.setData(resp.getData().getRows());
            headerRecyclerView.setAdapter(alloters);
            //修改
            alloters.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View item, int position) {
                    //修改分配人员
                    openUserEdit(position);
                }
            });
            // The header was made invisible in initHeader and appears only after the first status
            // 1 answer.
            headerView.setVisibility(View.VISIBLE);
            alloters.notifyDataSetChanged();
            //显示车队长
            leadTxt.setText("车队长（"+String.valueOf(resp.getData().getTotal())+"）");
            // Content is shown here even when the header rows are empty, so the empty view can
            // only come from the driver branch below.
            mMultipleLayout.showContent();
        }else{
            //显示车队司机
            driverCountTxt.setText("车队司机（"+resp.getData().getTotal()+"）");
            // With null rows the driver list and paging are left as they were; the empty view
            // appears only if the header list is empty too.
            if(resp.getData().getRows()==null){
                if(alloters.getData().size()==0){
                    mMultipleLayout.showEmpty();
                }
                return;
            }
            // An empty first page clears the driver list; when header rows exist the content stays
            // visible so the header is not hidden behind the empty view.
            if(resp.getData().getRows().size()==0&&first){
                if(alloters.getData().size()==0){
                    mMultipleLayout.showEmpty();
                }
                adapter.setData(resp.getData().getRows());
                adapter.notifyDataSetChanged();
                return;
            }
            // Reached by non-empty pages and also by empty load-more pages, which still advance
            // pageNum.
            mMultipleLayout.showContent();
            if(first){
                adapter.setData(resp.getData().getRows());
            }
            if(loadmore){
                adapter.addData(resp.getData().getRows());
            }
            adapter.notifyDataSetChanged();
            // Example: with pageNum 1 and a server pageSize of 2, showing page 1 sets pageNum to 2
            // and load-more stays open; showing page 2 sets it to 3, past 2, so load-more is
            // marked complete.
            pageNum++;
            pageSize=resp.getData().getPageSize();
            if(pageNum>pageSize){
                mXrefreshView.setLoadComplete(true);
            }
        }
    }



    /**
     * 添加司机
     */
    private void openNewDriverEdit(){
        // Passes only the fleet and no driver, so the editor opens without an existing driver.
        Intent intent=new Intent(this,DriverEditActivity.class);
        intent.putExtra("backdata",motorcade);
        startActivity(intent);
    }
    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onDataLoaded(RespBody<RetRow<DriverBean>> resp, boolean first, boolean loadmore, int status) {
        // Both indicators are stopped whatever started the request, before the rows are shown.
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();
        showDrivers(resp,first,loadmore,status);
    }

    /**
     * 初始化header,放入司机，和队长
     */
    private void initHeader(){
        alloters=new HolderAdapter<>(VehicleUserHolder.class);
        //车队长
        headerView=adapter.setHeaderView(R.layout.head_driver,mRecyclerView);
        headerRecyclerView=(RecyclerView)headerView.findViewById(R.id.mRecyclerView);
        driverCountTxt=(TextView)headerView.findViewById(R.id.mDriverTxt);
        leadTxt=(TextView)headerView.findViewById(R.id.mDriverLeadTxt);
        AutoUtils.auto(headerView);
        // Invisible keeps the header's layout space while it waits for the first status 1 answer.
        headerView.setVisibility(View.INVISIBLE);
        headerlayoutManager=new LinearLayoutManager(this);
        headerlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        headerRecyclerView.setLayoutManager(headerlayoutManager);
    }
    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind looks up the annotated views in it.
        setContentView(R.layout.activity_fleetmanager);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initEvents() {
        //添加司机
        mUINavigationBar.getmRightTxt().setText("添加司机");
        // The right-hand navigation text becomes an "add driver" button that opens the editor for
        // a new driver.
        mUINavigationBar.getmRightTxt().setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mUINavigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNewDriverEdit();
            }
        });
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        // Pull-up loading together with auto load-more drives onLoadMore, which asks loadDrivers
        // for the next page.
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        XRefreshViewNewHeader xRefreshViewNewHeader = new XRefreshViewNewHeader(this);
        mXrefreshView.setCustomHeaderView(xRefreshViewNewHeader);
        adapter=new HolderAdapter<>(VehicleUserHolder.class);
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMultipleLayout.setEmptyView(R.layout.empty_driver);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(2)));
        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        adapter.setCustomLoadMoreView(new NewFooterView(this));
        mXrefreshView.setMoveForHorizontal(true);
        mRecyclerView.setAdapter(adapter);
        //点击搜索结果中的人员，编辑人员
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                openDriverEdit(position);
            }
        });

        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

                // Pull-down refresh reads the search text again and restarts from page 1.
                loadDrivers(true,false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadDrivers(false,true);
            }
        });
        //搜索司机
        mSearchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN makes one Enter press start one search, not one for the
                // down and one for the up event.
                if(keyCode== KeyEvent.KEYCODE_ENTER&& event.getAction()==KeyEvent.ACTION_DOWN){
                    loadDrivers(true,false);
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });

        // Must stay after the adapter is created above.
        initHeader();
    }

    @Override
    protected void initData() {
        motorcade=(MotorCadeBean)getIntent().getSerializableExtra("passdata");
        if(motorcade!=null){
            //查询车队长
            presenter.queryDrivers(motorcade.getId(),1,10,1,"",true,false);
        }
        mVehicleNameTxt.setText(motorcade.getName());
        mCompanyTxt.setText(motorcade.getCompanyName());
    }
    /**
     * Reloads the header list and the first driver page whenever the screen comes to the front,
     * for example after the driver editor closes.
     */
    @Override
    protected void onResume() {
        //重新调用接口刷新数据
        if(motorcade!=null){
            //查询车队长
            presenter.queryDrivers(motorcade.getId(),1,10,1,"",true,false);
        }
        // Reuses the text still in the search box, so a filter typed earlier stays in effect after
        // returning.
        loadDrivers(true,false);
        super.onResume();
    }
    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
