/*
 * Lets the user pick one value from a server-provided property list and hands it back to the
 * calling screen. initData maps the integer extra "passdata" to a category name and asks the
 * presenter for it; the presenter answers through showList, which fills the list or shows the
 * empty view. Tapping a row sends that row back under "backdata" with result code 100 and closes
 * the screen.
 */
package syc.com.fleet;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.model.vo.RetList;
import com.common.model.vo.RetPropety;
import com.common.syc.sycutil.InputValidator;
import com.common.widget.HolderAdapter;
import com.common.widget.MultipleLayout;
import com.common.widget.NavigationListener;
import com.common.widget.OnItemClickListener;
import com.common.widget.SpaceItemDecoration;
import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.autolayout.utils.AutoUtils;

import syc.com.fleet.mvp.PropetyContract;
import syc.com.fleet.mvp.PropetyPresenter;
import syc.com.fleet.viewholder.PropetyHolder;

/**
 * 选择属性
 */
public class PropetyActivity extends BaseActivity<PropetyPresenter> implements NavigationListener, PropetyContract.PropetyView {
    /**
     * Holds the RetPropety rows, read back by position when one is tapped.
     */
    HolderAdapter adapter;
    private LinearLayoutManager layoutManager;

    @BindView(R2.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R2.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;
    //导航栏
    @BindView(R2.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    /**
     * Callers must match result code 100 and read the chosen row from "backdata".
     */
    private void returnSelected(int positin){
        RetPropety data=(RetPropety)adapter.getData().get(positin);
        Intent intent=new Intent();
        intent.putExtra("backdata",data);
        setResult(100,intent);
        finish();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showList(RetList<RetPropety> data) {
        // A null list shows the empty view but leaves the previous rows in the adapter.
        if(data.getData()==null){
            mMultipleLayout.showEmpty();
            return;
        }
        // An empty list also clears the adapter, so no stale rows stay behind the empty view.
        if(data.getData().size()==0){
            mMultipleLayout.showEmpty();
            adapter.setData(data.getData());
            adapter.notifyDataSetChanged();
            return;
        }
        mMultipleLayout.showContent();
        adapter.setData(data.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_propety);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initEvents() {
        adapter=new HolderAdapter<>(PropetyHolder.class);
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(2)));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                returnSelected(position);
            }
        });
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing; 0 and any code not listed below leave params
        // null.
        int data=getIntent().getIntExtra("passdata",0);
        String params=null;
        switch (data){
            case 5://车辆类型
                params="vehicleType";
                break;
            case 15://分配人员类型
                params="allotCategory";
                // Only code 15 changes the title; the other codes keep the layout's title.
                mUINavigationBar.getmTitleView().setText("分配类型");
                break;
            case 6://车辆性质
                params="property";
                break;
            case 3:
                params="userType";
                break;
            case 13:
                params="useProperty";
                break;
        }
        //调用接口
        if(InputValidator.isNotEmpty(params)){
            presenter.queryProperties(params);
        }

    }
}
