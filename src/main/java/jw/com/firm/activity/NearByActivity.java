/*
 * Lets the user pick a nearby place, which goes back to the caller as a PoiItem under "backdata"
 * with result code 100. initData asks for location permission, and once it is granted an
 * AmapLocator drives the map; its onLocated callback fills in the city and starts a 5 km search
 * for "商务住宅" places, whose results fill the list through onPoiSearched. Tapping a row returns that
 * place. The search field opens SearchAddressActivity, whose code-100 result is passed straight
 * up, and the city label opens a city picker whose code-2 result changes the city used by later
 * searches. mapHelper exists only after permission is granted, so every lifecycle forward checks
 * it.
 */
package jw.com.firm.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.andview.refreshview.XRefreshView;
import com.common.model.vo.RetCity;
import com.common.syc.sycutil.Constants;
import com.common.syc.sycutil.ToastUtils;
import com.common.widget.UINavigationBar;
import com.common.widget.HolderAdapter;
import com.common.widget.OnItemClickListener;
import com.common.widget.NavigationListener;
import com.common.widget.SpaceItemDecoration;
import com.common.widget.map.AmapLocator;
import com.common.widget.map.LocationInfo;
import com.common.widget.map.Locator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.autolayout.utils.AutoUtils;
import com.permissions.rx.PermissionRequester;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import jw.com.firm.R;
import jw.com.firm.R2;
import jw.com.firm.viewhold.NearByHolder;

public class NearByActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, NavigationListener {

    @BindView(R2.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R2.id.mCityTxt)
    protected TextView mCityTxt;
    @BindView(R2.id.mSearchEdt)
    protected EditText mSearchEdt;
    @BindView(R2.id.mMapView)
    protected MapView mMapView;
    @BindView(R2.id.mNearByRecyclerView)
    protected RecyclerView mNearByRecyclerView;
    @BindView(R2.id.mNearByXrefreshView)
    protected XRefreshView mNearByXrefreshView;

    /**
     * Holds the PoiItem rows bound by NearByHolder; selectPoi reads the clicked row back from its
     * data.
     */
    HolderAdapter adapter;
    /**
     * Replaced with a new instance on each doPoiSearch call.
     */
    private PoiSearch poiSearch;
    private LinearLayoutManager layoutManager;
    private PermissionRequester permissionRequester;
    /**
     * Null until permission is granted; created in the permission callback.
     */
    private Locator mapHelper;
    /**
     * Loaded once when the activity is constructed and reused for every marker that moveMapTo
     * adds.
     */
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.satation_location_ico);

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_nearby);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    protected void initView() {
        // Later calls turn both pull-to-refresh and pull-up loading off, so the list only ever
        // shows the single page of up to 20 results from doPoiSearch.
        mNearByXrefreshView.setPullLoadEnable(true);
        mNearByRecyclerView.setHasFixedSize(true);
        adapter = new HolderAdapter(NearByHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mNearByRecyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int mPosition) {
                // The position indexes the adapter's data, which is the latest search's PoiItem
                // list.
                selectPoi(mPosition);
            }
        });

        mNearByRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(2)));
        mNearByXrefreshView.enableRecyclerViewPullUp(false);
        mNearByRecyclerView.setAdapter(adapter);
        mNearByXrefreshView.setAutoLoadMore(false);
        mNearByXrefreshView.setPinnedTime(1000);
        mNearByXrefreshView.setMoveForHorizontal(true);
        mNearByXrefreshView.setPullLoadEnable(false);
        mNearByXrefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mNearByXrefreshView.setPullRefreshEnable(false);
        mNearByXrefreshView.setPullLoadEnable(false);
        mCityTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1; the city comes back in onActivityResult, which accepts it when
                // the result code is 2 and a RetCity is attached.
                ARouter.getInstance().build("/main/CityNewActivity").navigation(NearByActivity.this, 1);
            }
        });
    }

    @Override
    protected void initData() {
        requestLocationPermission();
        // Returning true consumes the touch, so the field itself never takes input; only
        // ACTION_DOWN opens the search screen, once per gesture, passing the current city text.
        mSearchEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int act = event.getAction();
                if (act == MotionEvent.ACTION_DOWN) {

                    Intent intent = new Intent(NearByActivity.this, SearchAddressActivity.class);
                    intent.putExtra("passdata", mCityTxt.getText().toString());
                    startActivityForResult(intent, 0);
                }
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes, not request codes, identify the source: 2 is a city, 100 is a place.
        if (resultCode == 2 && data != null) {
            RetCity city = (RetCity) data.getSerializableExtra("backdata");
            mCityTxt.setText(city.getName());
        }

        if (resultCode == 100 && data != null) {
            // A place chosen on the search screen is passed up unchanged with the same code 100
            // that selectPoi uses, so the caller sees one result shape either way.
            PoiItem poiItem = (PoiItem) data.getParcelableExtra("backdata");
            Intent intent = new Intent();
            intent.putExtra("backdata", poiItem);
            setResult(100, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestLocationPermission() {
        permissionRequester = new PermissionRequester(this);

        if (permissionRequester != null) {
            // Emits true when location permission is granted; only then is the map locator
            // created.
            permissionRequester.request(Constants.LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean value) throws Exception {
                    if (value) {

                        mapHelper = new AmapLocator(NearByActivity.this, mMapView, 0);

                        mapHelper.setLocationListener(new Locator.LocationListener() {
                            @Override
                            public void onLocationChanged(LocationInfo location) {
                            }

                            @Override
                            public void onLocated(LocationInfo location) {
                                //定位成功后，查找周边的商务住宅
                                mCityTxt.setText(location.getCity());
                                // Routed through searchNearbyOnUiThread because doPoiSearch reads
                                // mCityTxt, a view; the city set on the line above is the one
                                // searched.
                                searchNearbyOnUiThread(location.getLatitude(), location.getLongitude());
                            }
                        });

                    } else {
                        ToastUtils.show(getApplicationContext(), "亲，请先开启定位权限");
                        AlertDialog.Builder builder = new AlertDialog.Builder(NearByActivity.this);
                        builder.setCancelable(true).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The package: URI opens this app's own details page in system
                                // settings, where the permission can be switched on.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped whenever the locator has not yet been created.
        if (mapHelper != null) {
            mapHelper.setLocationType(0);
            mapHelper.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        if (mapHelper != null) {
            mapHelper.onResume();
            // Each resume registers a new listener; on every coordinate change it drops a marker
            // there and searches around that point.
            mapHelper.setLatLngListener(new Locator.LatLngListener() {
                @Override
                public void onLatLngChanged(LatLng coordinate) {
                    moveMapTo(coordinate.latitude, coordinate.longitude);
                    //定位成功后，查找周边的商务住宅
                    searchNearbyOnUiThread(coordinate.latitude, coordinate.longitude);
                }
            });
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mapHelper != null) {
            mapHelper.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mapHelper != null) {
            mapHelper.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * 周边POI查询回调函数
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // 1000 is AMap's success code; any other code, or a null result, shows the not-found
        // toast. On success the list is replaced with whatever getPois returns.
        if (resultCode == 1000 && poiResult != null) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            adapter.setData(pois);
            adapter.notifyDataSetChanged();
        } else {
            showToast("未找到结果");
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Adds a marker titled "centre" at the coordinate using markerIcon; it dereferences mapHelper,
     * so it only works after permission is granted.
     */
    private void moveMapTo(double latitude, double longtitude) {
        LocationInfo centreLocaiton = new LocationInfo(latitude, longtitude);
        centreLocaiton.setTitle("centre");
        mapHelper.addMarker(centreLocaiton, markerIcon);
    }

    private void selectPoi(int pos) {
        // Returns with code 100, the same code as the forwarded search result, and finishes.
        PoiItem poiItem = (PoiItem) adapter.getData().get(pos);
        Intent result = new Intent();
        result.putExtra("backdata", poiItem);
        setResult(100, result);
        finish();
    }

    /**
     * PoiItem查询回调函数
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }

    private void searchNearbyOnUiThread(final double latitude, final double longitude) {
        // runOnUiThread runs the search at once when already on the main thread and posts it
        // otherwise.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doPoiSearch(latitude, longitude);
            }
        });
    }

    private void doPoiSearch(double latitude, double longitude) {
        // Keyword "商务住宅" with no category, limited to the city shown in mCityTxt, so changing the
        // city label changes later searches.
        PoiSearch.Query query = new PoiSearch.Query("商务住宅", "", mCityTxt.getText().toString());

        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查第一页

        poiSearch = new PoiSearch(this, query);
        // A 5000 m radius around the located point; the final true asks AMap to sort the results
        // by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 5000, true));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this);

        // Returns at once; the results arrive in onPoiSearched on this activity.
        poiSearch.searchPOIAsyn();//开始搜索
    }
}
