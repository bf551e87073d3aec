/*
 * Lists the user's saved addresses and also works as a picker. Tapping an entry returns it to the
 * caller, and a child click deletes it. The navigation bar's right text opens AddPlaceActivity to
 * add a new address. The presenter's queryAddresses runs on every onResume and feeds
 * showAddresses. showAddresses fills a HolderAdapter of AddressHolder rows or shows the empty
 * layout. Returning from AddPlaceActivity therefore reloads the list.
 */
package jw.com.firm.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.andview.refreshview.XRefreshView;
import com.common.model.vo.RetAddress;
import com.common.model.vo.RetList;
import com.common.widget.HolderAdapter;
import com.common.widget.MultipleLayout;
import com.common.widget.NavigationListener;
import com.common.widget.OnItemChildClickListener;
import com.common.widget.OnItemClickListener;
import com.common.widget.SpaceItemDecoration;
import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import jw.com.firm.R;
import jw.com.firm.R2;
import jw.com.firm.presenter.AddressContract;
import jw.com.firm.presenter.AddressPresenter;
import jw.com.firm.viewhold.AddressHolder;

/**
 * Registered as an ARouter route so other modules can open it by path.
 */
@Route(path = "/firm/AddressManagerActivity")
public class AddressManagerActivity extends BaseActivity<AddressPresenter> implements NavigationListener ,
        AddressContract.AddressView {
    @BindView(R2.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R2.id.mAddressRecyclerView)
    protected RecyclerView mAddressRecyclerView;
    @BindView(R2.id.mAddressXrefreshView)
    protected XRefreshView mAddressXrefreshView;
    @BindView(R2.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the current RetAddress list. Positions from the click callbacks index into its
     * getData().
     */
    HolderAdapter adapter ;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_addressmanager);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initData() {
        // The right-hand label reads "add new address" and starts the add form.
        mUINavigationBar.getmRightTxt().setText("新增地址");
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        mUINavigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AddressManagerActivity.this, AddPlaceActivity.class));
            }
        });
        mAddressXrefreshView.setPullLoadEnable(true);
        mAddressRecyclerView.setHasFixedSize(true);
        mAddressRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(2)));
        adapter = new HolderAdapter<>(AddressHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAddressRecyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectAddress(position);
            }
        });
        // The child click's position, not the parent position, picks the entry to delete.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int parentPosition, int position) {
                deleteAddress(position);
            }
        });
        mAddressXrefreshView.enableRecyclerViewPullUp(false);
        mAddressRecyclerView.setAdapter(adapter);
        mAddressXrefreshView.setAutoLoadMore(false);
        //设置刷新完成以后，headerview固定的时间
        mAddressXrefreshView.setPinnedTime(1000);
        mAddressXrefreshView.setMoveForHorizontal(true);

        // These final settings switch off both pull-to-refresh and pull-to-load, overriding the
        // earlier setPullLoadEnable(true). The list reloads through onResume instead.
        mAddressXrefreshView.setPullLoadEnable(false);
        mAddressXrefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mAddressXrefreshView.setPullRefreshEnable(false);
        mAddressXrefreshView.setPullLoadEnable(false);
        // This layout is shown by showEmpty when the query returns no addresses.
        mMultipleLayout.setEmptyView(R.layout.empty_address);

    }

    private void deleteAddress(int position){
        RetAddress address = (RetAddress) adapter.getData().get(position);
        // Only the address id is passed to the presenter.
        presenter.deleteAddress(address.getId());
    }

    private void selectAddress(int position){
        RetAddress address = (RetAddress) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("backdata", address);
        // Result code 101 with the RetAddress under "backdata" is what a calling screen must check
        // for.
        setResult(101, intent);
        finish();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void showAddresses(RetList<RetAddress> addresses) {
        // A null or empty list shows the empty layout and leaves the adapter's previous data in
        // place. Otherwise the adapter is refilled and redrawn.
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
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onResume() {
        // Queried here rather than in initData so the list refreshes each time the screen returns
        // to the foreground, e.g. after adding an address.
        presenter.queryAddresses();
        super.onResume();
    }
}
