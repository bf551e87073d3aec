package jw.com.firm.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.common.model.vo.RetAddress;
import com.common.model.vo.RetList;
import com.common.widget.HolderAdapter;
import com.common.widget.MultipleLayout;
import com.common.widget.NavigationListener;
import com.common.widget.OnItemClickListener;
import com.common.widget.SpaceItemDecoration;
import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import jw.com.firm.R;
import jw.com.firm.presenter.AddressContract;
import jw.com.firm.presenter.AddressPresenter;
import jw.com.firm.viewhold.SelectAddressHolder;

/**
 * 选择收货地址：列出已存的地址（SelectAddressHolder 行，不能删除），点一条就以 resultCode 100、"backdata" 交回
 */
public class SelectAddressActivity extends BaseActivity<AddressPresenter> implements NavigationListener,
        AddressContract.AddressView {

    protected UINavigationBar mUINavigationBar;
    protected RecyclerView mAddressRecyclerView;
    protected XRefreshView mAddressXrefreshView;
    protected MultipleLayout mMultipleLayout;
    private HolderAdapter<RetAddress> adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_addressmanager);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        mUINavigationBar = (UINavigationBar) findViewById(R.id.mUINavigationBar);
        mAddressRecyclerView = (RecyclerView) findViewById(R.id.mAddressRecyclerView);
        mAddressXrefreshView = (XRefreshView) findViewById(R.id.mAddressXrefreshView);
        mMultipleLayout = (MultipleLayout) findViewById(R.id.multiple_layout);
        mUINavigationBar.getmTitleView().setText("选择地址");
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initView() {
        adapter = new HolderAdapter<>(SelectAddressHolder.class);
        mAddressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAddressRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(2)));
        mAddressRecyclerView.setAdapter(adapter);
        mAddressXrefreshView.setPullRefreshEnable(false);
        mAddressXrefreshView.setPullLoadEnable(false);
        mMultipleLayout.setEmptyView(R.layout.empty_address);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("backdata", adapter.getData().get(position));
                setResult(100, intent);
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.queryAddresses();
    }

    @Override
    public void showAddresses(RetList<RetAddress> addresses) {
        if (addresses.getData() == null || addresses.getData().size() == 0) {
            mMultipleLayout.showEmpty();
        } else {
            mMultipleLayout.showContent();
            adapter.setData(addresses.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadAddresses() {
        presenter.queryAddresses();
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
