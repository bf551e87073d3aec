/*
 * Shows a four-column grid of cities loaded by CityPresenter and lets the user pick one, either
 * from the grid or from the located city shown in mCityTxt. The choice goes back to the caller in
 * the "backdata" extra with result code MainActivity.defaultTab. initData asks for location
 * permission and starts a Baidu LocationClient whose LocationReceiver writes the city name into
 * mCityTxt, while presenter.loadCities replies through showCities. An orientation sensor
 * registered in onResume updates direction, and both sources rebuild locationData from the shared
 * latitude, longitude and accuracy fields.
 */
package sjy.com.refuel.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.car.viewhold.RCityViewHolder;
import sjy.com.refuel.main.presenter.CityContract;
import sjy.com.refuel.main.presenter.CityPresenter;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetCity;
import com.common.syc.sycutil.Constants;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.OnItemClickListener;
import sjy.com.refuel.widget.UINavigationBar;

@Route(path = "/main/CityNewActivity")
public class CityNewActivity extends BaseActivity<CityPresenter> implements SensorEventListener, CityContract.CityView, NavigationBarListener {
    @BindView(R.id.mCityRecyclerView)
    protected RecyclerView mCityRecyclerView;
    /**
     * Holds the RetCity items. returnCityAt reads from it by click position, so its contents must
     * match the cells on screen.
     */
    CommonListAdapter commonAdapter;
    private GridLayoutManager layoutManager;
    @BindView(R.id.mCityXrefreshView)
    protected XRefreshView mCityXrefreshView;
    @BindView(R.id.mCityTxt)
    protected TextView mCityTxt;
    /**
     * This is recreated on every requestLocation call.
     */
    private RxPermissions permissions;
    private SensorManager sensorManager;
    /**
     * Holds the azimuth from the previous sensor event, which each new reading is compared with to
     * filter out small turns.
     */
    private Double lastAzimuth = 0.0;
    /**
     * Heading in whole degrees, truncated from the sensor azimuth and used by both places that
     * build locationData.
     */
    private int direction = 0;
    private MyLocationData locationData;
    /**
     * Last position stored by LocationReceiver. Until the first fix it stays 0.0, and
     * onSensorChanged builds locationData with these zeros.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private float accuracy;
    /*定位*/
    LocationClient locationClient;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    /**
     * The same listener instance is registered with every LocationClient that requestLocation
     * creates.
     */
    public LocationReceiver locationListener = new LocationReceiver();


    /**
     * Receives fixes from the LocationClient. A null fix switches the label to the retry text that
     * the click handler checks for. Otherwise the coordinates and radius are stored, and the city
     * name replaces the label when one is present.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if(location==null){
                mCityTxt.setText("重新定位");
            }else {

                latitude = location.getLatitude();
                longitude = location.getLongitude();
                accuracy = location.getRadius();
                locationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(direction).
                                latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();

                // location cannot be null on this branch, so only the city check matters. A fix
                // without a city leaves the previous label in place.
                if (location != null && location.getCity() != null) {

                    mCityTxt.setText(location.getCity());



                }
            }
        }
    }



    /**
     * Returns the clicked grid item and closes. The item is cast to Serializable so putExtra
     * accepts it, and the caller reads it from "backdata".
     */
    private void returnCityAt(int position) {
        Intent intent = new Intent();
        intent.putExtra("backdata", (Serializable) commonAdapter.getItems().get(position));
        setResult(MainActivity.defaultTab, intent);
        finish();
    }



    /**
     * Replaces the whole list and redraws every cell, so each call shows exactly the given cities.
     */
    private void refreshCities(List<RetCity> cities) {
        commonAdapter.setItems(cities);
        commonAdapter.notifyDataSetChanged();

    }

    /**
     * Requests Constants.LOCATION through RxPermissions; if permission is denied nothing happens
     * and the label keeps its text. If it is granted, any previous client is stopped before a new
     * one is made, so repeated taps on the retry label leave only one client running.
     */
    private void requestLocation() {
        permissions = new RxPermissions(this);
        if (permissions != null) {
            permissions.request(Constants.LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean permission) throws Exception {
                    if (permission) {
                        /*注册监听器*/

                        if (locationClient != null) {
                            locationClient.stop();
                        }
                        locationClient = new LocationClient(CityNewActivity.this);
                        locationClient.registerLocationListener(locationListener);

                        LocationClientOption locationoption = new LocationClientOption();
                        locationoption.setOpenGps(true);
                        // Fixes come back in bd09ll coordinates, and MyLocationData is built from
                        // them unchanged.
                        locationoption.setCoorType("bd09ll");
                        // Asks for repeated fixes at a 1000 ms interval rather than a single one,
                        // so LocationReceiver keeps being called while the client runs.
                        locationoption.setScanSpan(1000);
                        // Address data is requested so that location.getCity() can return a city
                        // name for the label.
                        locationoption.setIsNeedAddress(true);
                        locationClient.setLocOption(locationoption);
                        /***
                         * 启动定位
                         */
                        locationClient.start();
                    }
                }
            });
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_city_new);
        // Dark status-bar icons are set before binding. ButterKnife.bind must come after
        // setContentView so that the @BindView ids exist in the layout.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showCities(RetArray<RetCity> retRetArray) {
        if (retRetArray != null) {
            refreshCities(retRetArray.getItems());

        }

    }

    @Override
    protected void initView() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mUINavigationBar.setListener(this);
        mCityXrefreshView.setPullLoadEnable(true);
        commonAdapter = new CommonListAdapter<>(RCityViewHolder.class);
        // Four cities fit in each row.
        layoutManager = new GridLayoutManager(this, 4);//创建布局管理商对象
        mCityRecyclerView.setLayoutManager(layoutManager);//为RecyclerView设置布局管理器
        mCityRecyclerView.setAdapter(commonAdapter);
        mCityXrefreshView.enableRecyclerViewPullUp(false);
        mCityRecyclerView.setAdapter(commonAdapter);
        mCityXrefreshView.setAutoLoadMore(false);
        mCityXrefreshView.setPinnedTime(1000);
        mCityXrefreshView.setMoveForHorizontal(true);
        // The later setters take effect, so pull-to-refresh and load-more both end up disabled and
        // the XRefreshView only hosts a static grid.
        mCityXrefreshView.setPullLoadEnable(false);
        mCityXrefreshView.setLoadComplete(true);
        mCityXrefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mCityXrefreshView.setPullRefreshEnable(false);
        mCityXrefreshView.setPullLoadEnable(false);


        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                returnCityAt(position);
            }
        });
        mCityTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry text set by LocationReceiver marks a failed fix. Tapping it starts
                // location again instead of returning a city.
                if (mCityTxt.getText().toString().equals("重新定位")) {
                    requestLocation();
                } else {
                    // Only the name is filled in, so the caller receives a RetCity with no other
                    // fields, unlike a pick from the grid.
                    RetCity city=new RetCity();
                    city.setName(mCityTxt.getText().toString());
                    Intent intent = new Intent();
                    intent.putExtra("backdata", city);
                    setResult(MainActivity.defaultTab, intent);
                    finish();

                }

            }
        });

    }

    @Override
    protected void initData() {
        // Location is requested before the city list is loaded. Both replies arrive later and
        // update different views.
        requestLocation();
        presenter.loadCities();
    }

    @Override
    public void onBackClick() {
        finish();

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onDestroy() {
        // Stops the current client's periodic updates before the activity is torn down.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        if (sensorManager != null) {
            // Unregistering here and registering in onResume keep the orientation listener active
            // only while the activity is in the foreground.
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (sensorManager != null) {
            // TYPE_ORIENTATION reports the azimuth in degrees in values[0], which is read through
            // DATA_X below.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        }
        super.onResume();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        double x = event.values[SensorManager.DATA_X];
        // Only a change of more than one degree from the previous event updates direction. Because
        // lastAzimuth is overwritten on every event, the test compares consecutive events. For
        // example, readings of 10.0, 10.6 and 11.2 never trigger it, while 10.0 followed by 12.0
        // sets direction to 12.
        if (Math.abs(x - lastAzimuth) > 1.0) {

            // The cast truncates toward zero, so 123.9 becomes 123.
            direction = (int) x;
            locationData = new MyLocationData.Builder()
                    .accuracy(accuracy)
                    .direction(direction).
                            latitude(latitude)
                    .longitude(longitude).build();

        }

        lastAzimuth = x;
    }
}
