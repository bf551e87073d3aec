/*
 * Shows gas stations near the user's location in a list and opens a refuel screen for the tapped
 * station. initData starts a permission request; once it is granted, an AMap locator fills the
 * shared address and triggers loadGasList, which asks the presenter for stations and gets the
 * results back in showGasList. The address can also be replaced by a pick from
 * SelectAddressActivity, which reloads the list. page and pageSize carry paging state between
 * loadGasList and showGasList, and the locator is stopped in onPause and destroyed in onDestroy.
 */
package jw.com.firm.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.common.model.vo.RespBody;
import com.common.model.vo.RetAddress;
import com.common.model.vo.RetFirmGas;
import com.common.model.vo.RetRow;
import com.common.syc.sycutil.Constants;
import com.common.syc.sycutil.InputValidator;
import com.common.syc.sycutil.ToastUtils;
import com.common.widget.HolderAdapter;
import com.common.widget.MultipleLayout;
import com.common.widget.OnItemClickListener;
import com.common.widget.SpaceItemDecoration;
import com.common.widget.map.AmapLocator;
import com.common.widget.map.LocationInfo;
import com.common.widget.map.Locator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.functions.Consumer;

import jw.com.firm.R;
import jw.com.firm.mvp.FirmContract;
import jw.com.firm.mvp.FirmPresenter;
import jw.com.firm.viewhold.FirmGasViewHolder;

/**
 * 说明：油站列表
 */
public class FirmActivity extends BaseActivity<FirmPresenter> implements FirmContract.View{
    @BindView(R.id.mFirmRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mBackIcon)
    protected ImageView mBackIcon;
    @BindView(R.id.mAddressTxt)
    protected TextView mAddressTxt;
    @BindView(R.id.mXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R.id.multiple_layout)
    protected MultipleLayout mMultipleLayout;

    /**
     * Upper page bound taken from the last response; it is 0 until the first reply, so a load-more
     * before any data arrives is dropped in loadGasList.
     */
    private int pageSize = 0;
    /**
     * Next page number; reset to 1 on refresh and advanced by one for each non-empty response.
     */
    private int page = 1;

    HolderAdapter gasAdapter;
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    private Locator locationHelper;

    private LinearLayoutManager layoutManager;
    /**
     * City and coordinates sent with each station request; created in initContentView so the
     * location callback can fill it, and replaced wholesale by an address chosen on the address
     * screen.
     */
    private RetAddress address;

    private void requestLocation(){
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);

        if (rxPermissions != null) {
            // RxPermissions emits whether the location permissions were granted; the rest of the
            // location flow runs inside this callback.
            rxPermissions.request(Constants.LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        locationHelper = new AmapLocator(FirmActivity.this,0);
                        locationHelper.setLocationListener(new Locator.LocationListener() {
                            // A failed fix does nothing, so the address text and the station list
                            // stay as they were.
                            @Override
                            public void onLocationFailed(LocationInfo info) {
                            }
                            @Override
                            public void onLocationSuccess(LocationInfo info) {
                                mAddressTxt.setText(info.getAddress());
                                address.setCity(info.getCity());
                                address.setLatitude(info.getLatitude());
                                address.setLongitude(info.getLongitude());
                                // The list is loaded only when the fix produced a city, since the
                                // city is the first argument of the station request.
                                if(InputValidator.isNotEmpty(address.getCity())){
                                    loadGasList(true,false);
                                }
                            }
                        });
                        locationHelper.start();
                    } else {
                        // On denial the user gets a toast and a dialog whose confirm button opens
                        // this app's system details page, where the permission can be turned on.
                        ToastUtils.show(getApplicationContext(), "亲，请先开启定位权限");
                        new AlertDialog.Builder(FirmActivity.this).setCancelable(true).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri packageUri = Uri.parse("package:" + getApplicationContext().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                                startActivity(intent);
                            }
                        }).setTitle("未开启定位").setMessage("进入设置界面开启定位").show();
                    }
                }
            });
        }
    }

    @Override
    public void showGasList(RespBody<RetRow<RetFirmGas>> reqBody, boolean isRefresh, boolean isLoadMore) {
       // A refresh that returns no rows shows the empty layout, ends load-more and clears the
       // adapter, then returns without touching page or pageSize.
       if((reqBody.getData().getRows() == null && isRefresh) || (reqBody.getData().getRows().size() == 0 && isRefresh)){
           mXrefreshView.setLoadComplete(true);
           mMultipleLayout.showEmpty();
           gasAdapter.setData(reqBody.getData().getRows());
           gasAdapter.notifyDataSetChanged();
           return;
       }

        mMultipleLayout.showContent();
        // A refresh replaces the adapter data, while a load-more appends to it.
        if(isRefresh) gasAdapter.setData(reqBody.getData().getRows());
        if(isLoadMore) gasAdapter.addData(reqBody.getData().getRows());
        gasAdapter.notifyDataSetChanged();

        // Worked example: after a refresh page is 1; a reply with pageSize 3 moves page to 2 and
        // leaves loading open, and after the third reply page is 4, greater than 3, so load-more
        // is switched off.
        page++;
        pageSize = reqBody.getData().getPageSize();
        if(page > pageSize){
            mXrefreshView.setLoadComplete(true);
        }
    }

    @Override
    public void showMessage(String message) {
        showTip(message);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_firm);
        address = new RetAddress();
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Pull-to-load is enabled here but switched off again below; the later calls leave both
        // pull-refresh and pull-load disabled.
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        gasAdapter = new HolderAdapter<>(FirmGasViewHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Item spacing is 10 units scaled to the screen height by the autolayout helper.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(10)));

        mXrefreshView.enableRecyclerViewPullUp(false);

        mRecyclerView.setAdapter(gasAdapter);
        mXrefreshView.setAutoLoadMore(false);
        mXrefreshView.setPinnedTime(1000);
        mXrefreshView.setMoveForHorizontal(true);

        mXrefreshView.setPullLoadEnable(false);
        mXrefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXrefreshView.setPullRefreshEnable(false);
        mXrefreshView.setPullLoadEnable(false);

        gasAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                openRefuelInput(position);
            }
        });
        mMultipleLayout.setEmptyView(R.layout.empty_gas);
        // Both listener callbacks go through loadGasList, which applies the page checks before any
        // presenter call.
        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadGasList(true,false);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                loadGasList(false,true);
            }
        });
    }

    private void openRefuelInput(int position){
        // The position indexes the adapter's current data, so the station passed on is the one
        // shown at that row.
        RetFirmGas gas = (RetFirmGas) gasAdapter.getData().get(position);
        Intent intent = new Intent(this,InputRefuelActivity.class);
        // The station goes to InputRefuelActivity under the key passdata; putExtra accepts it only
        // because RetFirmGas is Serializable or Parcelable.
        intent.putExtra("passdata",gas);
        startActivity(intent);
    }
    @Override
    protected void initData() {
        requestLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: 100 with a backdata extra carries a RetAddress from the
        // address screen, which replaces the current address and forces a reload from page 1.
        if(resultCode == 100 && null != data){
            address = (RetAddress) data.getSerializableExtra("backdata");
            mAddressTxt.setText(address.getAddress());
            loadGasList(true,false);
        }
    }

    private void loadGasList(boolean isRefresh,boolean isLoadMore){
       // A refresh restarts at page 1; a load-more past the last known page returns without making
       // a request.
       if(isRefresh)  page = 1;
       if(isLoadMore && page > pageSize) return;

       mPresenter.requestGasStations(address.getCity(),address.getLatitude(),address.getLongitude(),true,false);
    }
    @OnClick({R.id.mBackIcon, R.id.mAddressTxt,R.id.mRightTxt})
    public void viewOnClick(View view){
        int id = view.getId();
        if(id == R.id.mAddressTxt){
            // Started for a result so that onActivityResult receives the picked address.
            this.startActivityForResult(new Intent(this, SelectAddressActivity.class),0);
        }
        if(id == R.id.mBackIcon){
          finish();
        }
        if(id == R.id.mRightTxt){
            openActivity(FirmListActivity.class);
        }
    }
    /**
     * The locator exists only after permission was granted, hence the null checks here and in
     * onPause.
     */
    @Override
    public void onDestroy() {
        if(null != locationHelper)
            locationHelper.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if(null != locationHelper)
            locationHelper.stop();
        super.onPause();
    }
}
