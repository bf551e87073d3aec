/*
 * Shows one gas station on a Baidu map with its details and price grid. The station is either
 * passed in through the arguments bundle or is the first one the presenter returns for the
 * device's position. Each onResume runs loadStation, which checks the network, asks for location
 * permission and starts a LocationClient. Its fixes and the compass readings from onSensorChanged
 * share the latitude, longitude, accuracy and direction fields that feed the map's my-location
 * layer. Both station paths go through showStation and then showStationMarker, which needs
 * baiduMap already set by startLocating.
 */
package sjy.com.refuel.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.syc.sycutil.InputValidator;
import com.common.syc.sycutil.ToastUtils;
import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.syc.sycutil.baseui.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;

import sjy.com.refuel.R;
import sjy.com.refuel.global.RefuelAppication;
import sjy.com.refuel.login.LoginActivity;
import sjy.com.refuel.main.presenter.GasContract;
import sjy.com.refuel.main.presenter.GasPresenter;
import sjy.com.refuel.main.viewhold.OilTypeViewHolder;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.order.activity.CheckOrderActivity;
import sjy.com.refuel.util.DeviceUtils;
import com.common.syc.sycutil.Constants;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.UINavigationBar;

/**
 * Serves as the GasContract view for GasPresenter, takes compass events as a SensorEventListener
 * and handles the navigation bar's back action.
 */
public class SpotOilFragment extends BaseFragment<GasPresenter> implements SensorEventListener, GasContract.GasView, NavigationBarListener {

    @BindView(R.id.mStationNameTxt)
    protected TextView mStationNameTxt;
    @BindView(R.id.mSalesTxt)
    protected TextView mSalesTxt;
    @BindView(R.id.mDistanceTxt)
    protected TextView mDistanceTxt;
    @BindView(R.id.mAddressTxt)
    protected TextView mAddressTxt;
    @BindView(R.id.mRatingBar)
    protected RatingBar mRatingBar;
    @BindView(R.id.mLocationTxt)
    protected TextView mLocationTxt;

    @BindView(R.id.mMapLinearLayout)
    protected LinearLayout mMapLinearLayout;
    @BindView(R.id.bmapView)
    protected MapView mMapView;

    @BindView(R.id.mOilRecyclerView)
    protected RecyclerView mOilRecyclerView;
    @BindView(R.id.mCallPhoneImg)
    protected ImageView mCallPhoneImg;

    @BindView(R.id.mNoStationLinearLayout)
    protected LinearLayout mNoStationLinearLayout;
    @BindView(R.id.mNetErrorRL)
    protected RelativeLayout mNetErrorRL;
    @BindView(R.id.mXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R.id.mMapDataLinearLayout)
    protected LinearLayout mMapDataLinearLayout;
    @BindView(R.id.mCheckPriceTxt)
    protected TextView mCheckPriceTxt;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    /**
     * The bundle becomes the fragment's arguments, and loadStation reads a serializable RetGas
     * from it under the key "passdata". With no such entry the fragment locates the device
     * instead.
     */
    public static SpotOilFragment newInstance4(Bundle savedInstanceState) {
        SpotOilFragment fragment = new SpotOilFragment();
        fragment.setArguments(savedInstanceState);
        return fragment;
    }


    /**
     * Recreated by startLocating on every loadStation call; the previous client is stopped first
     * so only one keeps delivering fixes.
     */
    LocationClient locationClient;
    /*百度地图*/
    BaiduMap baiduMap;
    //未传入加油站时为 true，定位后按当前位置获取加油站
    private boolean needsLocate;
    /*定位模式*/
    private MyLocationConfiguration.LocationMode locationMode;
    /*精准度*/
    private float accuracy;
    /*定位数据*/
    private MyLocationData locationData;

    CommonListAdapter oilAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Set only by showStation. The call and navigation actions return early while it is null, and
     * every showStationMarker call comes after a showStation call.
     */
    private RetGas station;
    /**
     * Null until the first loadStation call, which is why onResume runs loadStation before it
     * tries to register the compass listener.
     */
    private SensorManager sensorManager;

    /**
     * Receives Baidu location fixes, repeating on the 1000 ms scan span set in startLocating. It
     * stores the position for the compass callback and pushes it to the map's my-location layer.
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Kept in fields so onSensorChanged can rebuild the location data with a new heading
            // without waiting for the next fix.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            accuracy = location.getRadius();
            //定位数据
            locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()) // 设置定位数据的精度信息，单位：米
                    .direction(direction).latitude(location.getLatitude())// 设置定位数据的纬度
                    .longitude(location.getLongitude())// 设置定位数据的经度
                    .build();
            //设置定位数据
            baiduMap.setMyLocationData(locationData);
            // needsLocate is set only when no station was passed in. In that case every fix asks
            // the presenter for nearby stations, and the reply arrives in showGasList.
            if (needsLocate) {
                centerOnLocation();
            }
        }
    }

    /**
     * Casts the fix to float for the presenter and does nothing until a first fix has built
     * locationData.
     */
    private void centerOnLocation() {
        if (locationData != null) {
            mPresenter.loadNearbyGas((float) locationData.latitude, (float) locationData.longitude);
        }
    }

    /**
     * 启动定位
     *
     * @param latLng
     */
    private void startLocating(LatLng latLng) {
        //定义地图状态
        MapStatus.Builder mapBuilder = new MapStatus.Builder();
        mapBuilder.target(latLng).zoom(11f);
        // baiduMap is first assigned here, so marker or location updates made before the first
        // startLocating call would find it null.
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(getActivity());
        //注册定位监听
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        //Gps
        option.setOpenGps(true);
        //坐标类型
        option.setCoorType("bd09ll");
        //定位间隔
        option.setScanSpan(1000);
        //详细地址信息
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        //开启定位
        locationClient.start();
        //地图状态，普通定位模式
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
    }

    /**
     * One listener instance is registered on every LocationClient that startLocating creates.
     */
    public LocationReceiver locationListener = new SpotOilFragment.LocationReceiver();

    @Override
    public void initView() {

    }


    @Override
    public void showMessage(String msg) {

    }


    @Override
    public void showGasList(RetArray<RetGas> retGasArray) {
        // A null reply or a ret other than 0 is handled like an empty list: the no-station panel
        // shows and the map data stays hidden.
        if (retGasArray == null || retGasArray.getRet() != 0) {
            showNoStation();
            return;
        }
        if (retGasArray.getItems().isEmpty()) {
            showNoStation();
            return;
        }
        // Only the first returned station is displayed. showStation must run before
        // showStationMarker because the marker reads the station field that showStation sets.
        RetGas retGas = retGasArray.getItems().get(0);
        showStation(retGas);
        showStationMarker();
        mMapDataLinearLayout.setVisibility(View.VISIBLE);
        mCallPhoneImg.setVisibility(View.VISIBLE);
        mNoStationLinearLayout.setVisibility(View.GONE);
    }


    @Override
    public void onNavigateBack() {
        // Finishes the whole host activity rather than just removing the fragment.
        getActivity().finish();
    }

    private void showNoStation() {
        mNoStationLinearLayout.setVisibility(View.VISIBLE);
        mMapDataLinearLayout.setVisibility(View.GONE);
        mCallPhoneImg.setVisibility(View.GONE);
    }

    /**
     * 加油站marker点
     */
    BitmapDescriptor locationIcon = BitmapDescriptorFactory
            .fromResource(R.mipmap.satation_location_ico);

    private void showStationMarker() {
        // Places a marker with the shared icon at the station's coordinates and animates the
        // camera there at zoom 15. It needs baiduMap from startLocating and station from
        // showStation.
        LatLng marker = new LatLng(station.getLatitude(), station.getLongitude());
        //定义Maker坐标点
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(marker).icon(locationIcon).zIndex(9).draggable(true);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        //定义地图状态
        MapStatus.Builder mapBuilder = new MapStatus.Builder();
        mapBuilder.target(marker).zoom(15);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapBuilder.build()));
    }

    private void setupOilList(RetGas station) {
        // The selected state means the price grid is showing. viewOnClick flips this flag together
        // with the label text, so the two must start in step here.
        mCheckPriceTxt.setSelected(true);
        // Lays out three price cells per row; setData fills the adapter with the station's price
        // list.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        mOilRecyclerView.setLayoutManager(layoutManager);
        oilAdapter = new CommonListAdapter<>(OilTypeViewHolder.class);
        mOilRecyclerView.setAdapter(oilAdapter);
        oilAdapter.setData(station.getPrices());
        mXrefreshView.setPinnedTime(1000);
        //自定义加载更多脚布局
        oilAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        // Every pull, release and load-more gesture is switched off, leaving XRefreshView as a
        // plain container for the grid.
        mXrefreshView.setLoadComplete(true);
        mXrefreshView.setMoveForHorizontal(true);
        mXrefreshView.enableRecyclerViewPullUp(false);
        mXrefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXrefreshView.setPullRefreshEnable(false);
        mXrefreshView.setPullLoadEnable(false);
        mXrefreshView.enableReleaseToLoadMore(false);
    }

    /**
     * 显示加油站
     *
     * @param station
     */

    private void showStation(RetGas station) {
        this.station = station;
        mUINavigationBar.getmTitleView().setText(station.getName());
        mStationNameTxt.setText(station.getName());
        setupOilList(station);
        mAddressTxt.setText(station.getAddress());
        mDistanceTxt.setText(station.getGap());
        // Builds HTML that puts the monthly refuel count in red between two black text spans.
        // RichText renders it into mSalesTxt with full caching and clicks disabled.
        String salesxt = "<span><font color = \"#000000\">月销</font></span><span><font color=\"#D0021B\">" + station.getNum_refuel() + "</font></span><span><font color=\"#000000\">单</font></span>";

        RichText.fromHtml(salesxt)
                .cache(CacheType.all)
                .clickable(false)
                .into(mSalesTxt);
    }

    /**
     * 拨打电话
     *
     * @param telephoneNum
     */
    public void callPhone(String telephoneNum) {
        // Only a number accepted by InputValidator is dialled. ACTION_CALL places the call
        // directly instead of opening the dialer, so it depends on the app holding call
        // permission.
        if (InputValidator.isValid(telephoneNum)) {
            Intent tel = new Intent(Intent.ACTION_CALL);
            tel.setData(Uri.parse("tel:" + telephoneNum));
            startActivity(tel);
        }
    }

    RxPermissions rxPermissions;

    /**
     * mNoStationLinearLayout is bound here but has no case below, so its taps fall to default and
     * do nothing.
     */
    @OnClick({R.id.mCallPhoneImg, R.id.mNoNetTxt, R.id.mLocationTxt, R.id.mCheckPriceTxt, R.id.mRefuelLayout, R.id.mNavigationLayout, R.id.mNoStationLinearLayout})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.mCallPhoneImg:
                if (station != null) {
                    callPhone(station.getTelephone());
                }
                break;
            case R.id.mNoNetTxt:
            // Retrying from the network banner and tapping the location text both rerun the whole
            // load, including the permission request and a fresh location client.
            case R.id.mLocationTxt:
                loadStation();
                break;
            case R.id.mNavigationLayout:
                navigate();
                break;
            case R.id.mRefuelLayout:
                // The station goes to the order screen under "passdata", the same key loadStation
                // reads from the arguments. Users who are not logged in are sent to the login
                // screen instead.
                if (RefuelAppication.loggedIn) {
                    Intent intent = new Intent(getActivity(), CheckOrderActivity.class);
                    intent.putExtra("passdata", station);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.mCheckPriceTxt:
                // Worked case: setupOilList starts the label selected, so the first tap hides the
                // grid and clears the flag. The next tap shows the grid again.
                if (mCheckPriceTxt.isSelected()) {
                    mCheckPriceTxt.setText("查看油价");
                    mXrefreshView.setVisibility(View.GONE);
                } else {
                    mCheckPriceTxt.setText("显示地图");
                    mXrefreshView.setVisibility(View.VISIBLE);
                }
                mCheckPriceTxt.setSelected(!mCheckPriceTxt.isSelected());
                break;
            default:
                break;
        }
    }

    public void loadStation() {
        //1.网络处理
        if (DeviceUtils.isNetworkAvailable(getActivity())) {
            mNetErrorRL.setVisibility(View.GONE);
        } else {
            mNetErrorRL.setVisibility(View.VISIBLE);
        }
        sensorManager = (SensorManager) getActivity().getSystemService(
                Context.SENSOR_SERVICE);
        //2.动态请求权限
        rxPermissions = new RxPermissions(getActivity());
        // Subscribes anew on each call. If permission is refused nothing further happens and the
        // map is never located.
        rxPermissions
                .request(Constants.LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        //3.加油站基础数据处理
                        RetGas passStation = (RetGas) getArguments().getSerializable(
                                "passdata");
                        // For a passed-in station, the details are shown, the back icon becomes
                        // visible and locating starts centred on it. showStationMarker follows
                        // startLocating because it needs baiduMap.
                        if (passStation != null) {
                            showStation(passStation);
                            mUINavigationBar.getmBackIcon().setVisibility(View.VISIBLE);
                            LatLng passPos = new LatLng(passStation.getLatitude(),
                                    passStation.getLongitude());
                            startLocating(passPos);
                            //4.加油站marker操作
                            showStationMarker();
                        } else {
                            //经纬度为北京
                            LatLng defaultPos = new LatLng(39.915071, 116.403907);
                            startLocating(defaultPos);
                            // Set after the client starts, so fixes that arrive afterwards see it
                            // and trigger the nearby-station request.
                            needsLocate = true;
                        }
                    }
                });
    }

    private void navigate() {
        openBaiduMap();
    }

    private void openBaiduMap() {
        try {
            if (station == null) {
                return;
            }
            boolean isInstall = DeviceUtils.isPackageInstalled(getActivity(), "com.baidu.BaiduMap");
            if (isInstall) {
                // Intent.getIntent parses a URI string and can throw URISyntaxException, which the
                // catch below swallows along with any startActivity failure. The destination
                // carries the station's coordinates and name, and a driving route is requested.
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + station.getLatitude() + "," + station.getLongitude() + "|name:" + station.getName() +         //终点
                        "&mode=driving&" +          //导航路线方式
                        "src=示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent); //启动调用
            } else {//未安装
                ToastUtils.show(getActivity(), "请安装百度地图");
            }

        } catch (Exception ignored) {
        }
    }

    //位置经纬度
    double latitude = 0;
    double longitude = 0;
    //方向
    int direction = 0;
    boolean ready = true;
    /**
     * Updated on every event, whether or not the map was refreshed.
     */
    private Double lastAzimuth = 0.0;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor, values[0] is the azimuth in degrees. Example: last 10.0 and
        // new 11.5 differ by 1.5, so direction becomes 11 and the location data is rebuilt from
        // the stored position. A reading of 10.6 would change nothing.
        double aziAngle = event.values[0];
        if (Math.abs(aziAngle - lastAzimuth) > 1.0) {
            direction = (int) (aziAngle);
            locationData = new MyLocationData.Builder()
                    .accuracy(accuracy)
                    .direction(direction).latitude(latitude)// 设置定位数据的纬度
                    .longitude(longitude)// 设置定位数据的经度
                    .build();
            // baiduMap stays null until startLocating runs, and sensor events can arrive before
            // that.
            if (baiduMap != null) {
                baiduMap.setMyLocationData(locationData);
            }
        }
        lastAzimuth = aziAngle;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spotoil, container, false);
        ButterKnife.bind(this, view);
        // The back icon is hidden by default and shown only when a station is passed in.
        // Registering this fragment as the listener routes the back tap to onNavigateBack.
        mUINavigationBar.getmBackIcon().setVisibility(View.GONE);
        mUINavigationBar.setListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops fixes first, then releases the marker bitmap and disables the my-location layer.
        // Finally it destroys the map view and nulls it so LocationReceiver ignores late fixes.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationIcon.recycle();
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (sensorManager != null) {
            // Unregistered here and registered again in onResume, so compass updates run only
            // while the fragment is resumed.
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // loadStation runs first because it creates sensorManager; otherwise the registration
        // below would be skipped on the first resume.
        loadStation();
        mMapView.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(this, sensorManager
                            .getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_UI);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
