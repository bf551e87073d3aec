/*
 * Shows gas stations for a city and the search text as a paged list under a banner header. The
 * list and pull-to-refresh view feed the presenter through loadGasData, and the presenter calls
 * back into showStations, showAdverties or showMessage. Paging state (currentPage, totalPages) is
 * read before each request and rewritten from each returned page. A one-shot location fix, the
 * city picker result, the search button and the retry view all restart at page 1. The last fix
 * also supplies the coordinates sent with every request.
 */
package sjy.com.refuel.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.example.syc.sycutil.baseui.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.main.CityNewActivity;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.main.MapActivity;
import sjy.com.refuel.main.presenter.StationContract;
import sjy.com.refuel.main.presenter.StationPresenter;
import sjy.com.refuel.main.viewhold.HomeItemViewHolder;
import sjy.com.refuel.model.BannerAction;
import sjy.com.refuel.model.vo.Adverties;
import sjy.com.refuel.model.vo.PageResult;
import sjy.com.refuel.model.vo.RetCity;
import sjy.com.refuel.model.vo.RetGas;
import sjy.com.refuel.main.WebViewActivity;
import sjy.com.refuel.util.DeviceUtils;
import com.common.syc.sycutil.Constants;
import sjy.com.refuel.widget.BannerViewHolder;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.OnItemClickListener;
import sjy.com.refuel.widget.SpaceItemDecoration;
import sjy.com.refuel.widget.XRefreshViewNewHeader;
import sjy.com.refuel.widget.banner.BannerHolderCreator;
import sjy.com.refuel.widget.banner.ConvenientBanner;
import sjy.com.refuel.widget.banner.OnBannerClickListener;

/**
 * Home tab that lists gas stations for the chosen city and search text in pages, under a banner
 * header. The location fix, one per location request, reloads the first page.
 */
public class HomeFragment extends BaseFragment<StationPresenter> implements SensorEventListener, StationContract.StationView {

    private LinearLayoutManager layoutManager;

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.mXrefreshView)
    protected XRefreshView mXrefreshView;

    @BindView(R.id.mCityTxt)
    protected TextView mCityTxt;

    @BindView(R.id.mSearchEdt)
    protected EditText mSearchEdt;

    @BindView(R.id.mNetErrorRL)
    protected RelativeLayout mNetErrorRL;

    @BindView(R.id.mSearchImg)
    protected ImageView mSearchImg;

    @BindView(R.id.mNoStationLinearLayout)
    protected LinearLayout mNoStationLinearLayout;

    private ConvenientBanner banner;

    private View headerView;

    CommonListAdapter adapter;

    private String keyword;

    private int orderType;

    private int searchType;

    /**
     * Starts at 0 so that no load-more can pass the page check before a first page has set it.
     */
    private int totalPages = 0;

    /**
     * The next page to request, not the one last shown; showGasList sets it to the returned page
     * plus one.
     */
    private int currentPage = 1;

    /**
     * Null until the first fix; while null, requests send 0 for both coordinates.
     */
    private BDLocation lastLocation;

    private int pageSize = 6;

    /***
     * 百度地图定位
     */
    LocationClient locationClient;

    private SensorManager sensorManager;

    private Double lastHeading = 0.0;

    private int heading = 0;

    private double latitude = 0.0;

    private double longitude = 0.0;

    private float accuracy;

    private MyLocationData locationData;

    private RxPermissions rxPermissions;

    /**
     * Registered on each location client that requestLocation creates; it writes this fragment's
     * location fields and reloads the list.
     */
    public LocationReceiver locationListener = new LocationReceiver();

    /**
     * 静态工厂方法获取Fragment对象
     *
     * @param bundle
     * @return fragment对象
     */
    public static HomeFragment newInstance2(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The position indexes the adapter's item list directly, and the tapped station is passed
     * whole to the map screen.
     */
    private void openMapActivity(int position){
        RetGas gas = (RetGas) adapter.getItems().get(position);
        Intent it = new Intent(getActivity(), MapActivity.class);
        it.putExtra("passdata", gas);
        startActivity(it);
    }

    /**
     * Builds one station request from the current UI state: the city label, the search text, the
     * page counter and the last fix. A missing network only shows the error view, and the request
     * is still sent.
     */
    private void loadGasData(boolean isRefresh, boolean isLoadMore) {

        if(DeviceUtils.isNetworkAvailable(getActivity())){
            mNetErrorRL.setVisibility(View.GONE);
        }else{
            mNetErrorRL.setVisibility(View.VISIBLE);
        }

        keyword = mSearchEdt.getText().toString();
        if (isRefresh) {
            currentPage = 1;
        }

        // Stops a load-more once the last page has been shown; for example, after page 3 of 3,
        // currentPage is 4 and totalPages is 3, so nothing is requested.
        if(isLoadMore && currentPage > totalPages){
            return;
        }

        presenter.loadStations(mCityTxt.getText().toString(), keyword, currentPage,
                lastLocation != null ? (float) lastLocation.getLatitude() : 0,
                lastLocation != null ? (float) lastLocation.getLongitude() : 0,
                orderType, searchType, isRefresh, isLoadMore);

    }

    /**
     * Rebuilds the banner header from the advert items each time adverts arrive, so each refresh
     * replaces the header.
     */
    private void showBanner(Adverties adverties) {

        final List<BannerAction> actions = new ArrayList<>();

        // Keeps only items whose active flag is the string "1"; banner positions index this
        // filtered list, not the full one.
        for ( int i = 0; i < adverties.getItems().size(); i++ ) {
            if ( adverties.getItems().get(i).getIsActive().equals("1") ) {
                actions.add(adverties.getItems().get(i));
            }
        }

        // The header belongs to the adapter, so the adapter must already exist, which initViews
        // guarantees before any advert callback.
        headerView = adapter.setHeaderView(R.layout.bannerview,mRecyclerView);
        banner = (ConvenientBanner) headerView
                .findViewById(R.id.mConvenientBanner);
        AutoUtils.auto(headerView);
        banner.setVisibility(View.VISIBLE);

        banner.a(new int[]{R.mipmap.icon_banner_roll1,R.mipmap.icon_banner_roll2});
        banner.a(new BannerHolderCreator() {
                    @Override
                    public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                },actions);

        banner.a(new OnBannerClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent it = new Intent(getActivity(), WebViewActivity.class);
                it.putExtra("web_type", 1);
                it.putExtra("passdata", actions.get(position).getAction_url());
                startActivity(it);

            }
        });
    }

    /**
     * Applies one returned page to the adapter. A refresh replaces the items and a load-more
     * appends them.
     */
    private void showGasList(PageResult<RetGas> pageResult, boolean isRefresh, boolean isLoadMore) {
        // An empty first page shows the empty-state view and clears the list, but leaves the page
        // counters unchanged.
        if (pageResult.getResult().size() == 0 && isRefresh) {
            mNoStationLinearLayout.setVisibility(View.VISIBLE);
            adapter.setItems(pageResult.getResult());

            adapter.notifyDataSetChanged();

        } else {

            mNoStationLinearLayout.setVisibility(View.INVISIBLE);

            if (isRefresh ) {
                adapter.setItems(pageResult.getResult());
            }
            if(isLoadMore){
                adapter.addItems(pageResult.getResult());
            }

            adapter.notifyDataSetChanged();

            // Derives the next page from the page the server reports. For example, start_page 2
            // and total_page 5 give currentPage 3, so load-more stays open; start_page 5 gives 6 >
            // 5 and marks loading complete.
            currentPage = pageResult.getStart_page() + 1;
            totalPages = pageResult.getTotal_page();

            mXrefreshView.setLoadComplete(currentPage > totalPages);
        }

    }

    /**
     * Does nothing when RxPermissions could not be built in onCreateView; in that case no location
     * request is made.
     */
    private void requestLocation(){

        if (rxPermissions!= null) {
            rxPermissions.request(Constants.LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        // A new client is made on every grant and is stored in the field, so
                        // onDestroy stops only the latest one.
                        locationClient = new LocationClient(getActivity());
                        locationClient.registerLocationListener(locationListener);
                        LocationClientOption option = new LocationClientOption();
                        option.setOpenGps(true);
                        // Asks for coordinates in the Baidu bd09ll system, and those values go
                        // unchanged into station requests.
                        option.setCoorType("bd09ll");
                        // A scan span of 0 asks for a single fix rather than periodic updates.
                        option.setScanSpan(0);
                        // Requesting the address is what lets the callback read a city name for
                        // the label.
                        option.setIsNeedAddress(true);
                        locationClient.setLocOption(option);
                        locationClient.start();
                    }
                }
            });

        }

    }

    /**
     * Must run after ButterKnife has bound the views, because every step here touches a bound
     * field. searchType is fixed at 1, and orderType keeps its default of 0.
     */
    private void initViews(){

        searchType = 1;

        // Banners load at once, while stations wait for a location fix, a refresh or a city pick.
        loadBanners();

        mXrefreshView.setPullLoadEnable(true);
        XRefreshViewNewHeader header = new XRefreshViewNewHeader(getActivity());
        mXrefreshView.setCustomHeaderView(header);

        //设置列表项并设置每项视图的适配器
        mRecyclerView.setHasFixedSize(true);
        adapter = new CommonListAdapter<RetGas>(HomeItemViewHolder.class);
        //设置RecyclerView的布局管理器(线性布局)
        layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(2)));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                openMapActivity(position);
            }
        });
        mRecyclerView.setAdapter(adapter);

        mXrefreshView.setAutoLoadMore(true);
        mXrefreshView.setPinnedTime(1000);
        mXrefreshView.setMoveForHorizontal(true);
        mXrefreshView.setPullLoadEnable(true);
        // Load-more starts closed and is reopened only when showGasList sees a page that is not
        // the last.
        mXrefreshView.setLoadComplete(true);

        mXrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down reloads both the adverts and page 1 of the stations.
                loadBanners();
                loadGasData(true, false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadGasData(false, true);
            }
        });

        mSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching goes through the refresh view, so its onRefresh listener sends the
                // page-1 request with the new text.
                refreshList();
            }
        });

        mNetErrorRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGasData(true, false);
            }
        });

    }

    private void loadBanners() {
        presenter.loadAdverties(sjy.com.refuel.network.ApiClient.server("http://assets.example/") + "banner/Adverties.xml");
    }

    /**
     * Only requests location here. Within this class, the first station load comes from the
     * location callback, so a denied permission leaves the list empty until a pull, search, retry
     * or city pick.
     */
    @Override
    public void initView() {

        requestLocation();

    }

    /**
     * The message text is ignored; the method only ends both spinners, so a failed request does
     * not leave them running.
     */
    @Override
    public void showMessage(String msg) {
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore(false);
    }

    @Override
    public void showAdverties(Adverties adverties) {

        showBanner(adverties);

    }

    /**
     * The spinners stop before the null check, so a null page or null result still clears them
     * without changing the list.
     */
    @Override
    public void showStations(PageResult<RetGas> pageResult, boolean isRefresh, boolean isLoadMore) {
        mXrefreshView.stopRefresh();
        mXrefreshView.stopLoadMore();

        if(pageResult != null && pageResult.getResult() != null){
            showGasList(pageResult, isRefresh, isLoadMore);
        }

    }

    public void refreshList() {
        if (mXrefreshView != null) {
            mXrefreshView.startRefresh();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Matches on the result code equal to MainActivity.defaultTab, not on request code 1. The
        // chosen city name then becomes the city sent with each request, while the coordinates
        // still come from the last fix.
        if(resultCode == MainActivity.defaultTab && data!=null) {
            RetCity city = (RetCity) data.getSerializableExtra("backdata");
            mCityTxt.setText(city.getName());
            loadGasData(true, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this,view);

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // RxPermissions is built inside a try, and a failure leaves it null, which requestLocation
        // checks.
        try {
            rxPermissions = new RxPermissions(getActivity());
        } catch (Exception e) {
            Log.i("homeFragemt","get rxpermission fail");
        }

        initViews();

        return view;
    }

    /**
     * The location client is stopped only on destroy.
     */
    @Override
    public void onDestroy() {
        if(locationClient !=null){
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // 取消注册传感器监听
        if(sensorManager !=null){
            // Sensor updates are received only between onResume and onPause.
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        // Refreshes the error view on each return, since the network may have changed while the
        // fragment was away.
        if(DeviceUtils.isNetworkAvailable(getActivity())){
            mNetErrorRL.setVisibility(View.GONE);
        }else{
            mNetErrorRL.setVisibility(View.VISIBLE);
        }

        if (sensorManager != null) {
            // 注册方向传感器
            sensorManager.registerListener(this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION ),
                    SensorManager.SENSOR_DELAY_UI);
        }

        super.onResume();
    }

    /**
     * Values from the orientation sensor are degrees, read from values[0].
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        /*
        * 通过传感器获取用户头的朝向数值，如果变化的数值大于1，则刷新一次
        */
        double heading = event.values[0];

        // Compares against the previous reading, not the last applied one. For example, readings
        // of 10.0, 10.8 and 11.5 differ by less than 1 each time, so none of them is applied.
        if(Math.abs(heading -lastHeading) > 1.0) {
            // The heading is cut to whole degrees, and the location callback uses this value as
            // the direction.
            this.heading = (int) heading;

            locationData =
                    new MyLocationData.Builder()
                            .accuracy(accuracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction((int) this.heading).latitude(latitude)
                            .longitude(longitude).build();
        }
        
        lastHeading = heading;

    }

    /**
     * Request code 1 opens the city picker; onActivityResult handles the chosen city.
     */
    @OnClick({R.id.mCityTxt})
    public void viewOnClick(View v){
        switch (v.getId()){
            case R.id.mCityTxt :
                Intent it = new Intent(this.getActivity(), CityNewActivity.class);
                startActivityForResult(it, 1);
                return;
            default:{
                return;
            }

        }
    }

    /**
     * 定位SDK监听函数
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix sets the placeholder city text and skips the reload, so lastLocation
            // keeps its earlier value.
            if (null == location) {
                mCityTxt.setText("选择城市");
                return;
            }

            latitude = location.getLatitude();
            // 获取经度信息
            longitude = location.getLongitude();
            // 获取定位精度
            accuracy = location.getRadius();

            locationData =
                    new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(heading).latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();

            // Saved so that later requests, including load-more and city changes, send these
            // coordinates.
            lastLocation = location;

            // The city label is replaced only when the fix carries a city, which requires the
            // address option set in requestLocation.
            if(location!=null && location.getCity()!=null){
                mCityTxt.setText(location.getCity());
            }

            // The fix (a scan span of 0 asks for one) triggers a page-1 reload.
            loadGasData(true, false);

        }
    }
}
