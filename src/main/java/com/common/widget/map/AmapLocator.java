package com.common.widget.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * 高德定位的 Locator。高德定位 SDK 拿不到，这里的位置与百度定位的替身取自同样的设置：系统属性 baidu.location.latitude / baidu.location.longitude（度），
 * 可选 baidu.location.city、baidu.location.province 和 baidu.location.address。没有经纬度时不回调，如同设备还没定到位置。
 * start() 之后在主线程回调一次结果。
 * mode：0 低功耗，1 高精度（只影响真实定位的方式，这里的位置相同）。
 * 带地图（MapView）时：onCreate 建好地图并开始定位，定位后按 setLocationType 把地图移到定位点；
 * 用户移动地图停下后把新的中心点交给 LatLngListener。
 */
public class AmapLocator implements Locator {

    public static final String LATITUDE_PROPERTY = "baidu.location.latitude";
    public static final String LONGITUDE_PROPERTY = "baidu.location.longitude";
    public static final String CITY_PROPERTY = "baidu.location.city";
    public static final String PROVINCE_PROPERTY = "baidu.location.province";
    public static final String ADDRESS_PROPERTY = "baidu.location.address";

    private final Context context;
    private final int mode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationListener listener;
    private boolean started;

    private MapView mapView;
    private AMap map;
    private int locationType;
    private LatLngListener latLngListener;
    /**
     * 定位后移动地图引起的那次移动不报告给 LatLngListener
     */
    private boolean movingToFix;
    private final Map<String, Marker> markers = new HashMap<>();

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            started = false;
            LocationInfo info = currentLocation();
            if (info != null && map != null && locationType == 0) {
                movingToFix = true;
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(info.getLatitude(), info.getLongitude()), 15));
            }
            if (info != null && listener != null) {
                listener.onLocationReceived(info);
            }
        }
    };

    public AmapLocator(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * 带地图的定位器，页面要把生命周期转给它
     */
    public AmapLocator(Activity activity, MapView mapView, int mode) {
        this(activity, mode);
        this.mapView = mapView;
    }

    @Override
    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        started = true;
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    @Override
    public void startLocation() {
        start();
    }

    @Override
    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    @Override
    public void destroy() {
        started = false;
        handler.removeCallbacks(fix);
        listener = null;
    }

    @Override
    public void setLocationType(int type) {
        this.locationType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (mapView == null) {
            return;
        }
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                if (movingToFix) {
                    movingToFix = false;
                    return;
                }
                if (latLngListener != null) {
                    latLngListener.onLatLngChanged(position.target);
                }
            }
        });
        start();
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        destroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void setLatLngListener(LatLngListener listener) {
        this.latLngListener = listener;
    }

    @Override
    public void addMarker(LocationInfo info, BitmapDescriptor icon) {
        if (map == null) {
            return;
        }
        LatLng position = new LatLng(info.getLatitude(), info.getLongitude());
        Marker marker = markers.get(info.getTitle());
        if (marker != null) {
            marker.setPosition(position);
        } else {
            markers.put(info.getTitle(), map.addMarker(new MarkerOptions().position(position).title(info.getTitle()).icon(icon)));
        }
    }

    /** 设置里的位置，没有时为 null */
    private LocationInfo currentLocation() {
        try {
            String lat = System.getProperty(LATITUDE_PROPERTY);
            String lng = System.getProperty(LONGITUDE_PROPERTY);
            if (lat == null || lng == null) {
                return null;
            }
            LocationInfo info = new LocationInfo();
            info.setLatitude(Double.parseDouble(lat.trim()));
            info.setLongitude(Double.parseDouble(lng.trim()));
            info.setCity(System.getProperty(CITY_PROPERTY));
            info.setProvince(System.getProperty(PROVINCE_PROPERTY));
            info.setAddress(System.getProperty(ADDRESS_PROPERTY));
            return info;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
