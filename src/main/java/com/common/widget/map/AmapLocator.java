/*
 * Wraps an AMap location client and, optionally, a 2D map view. start builds the client once and
 * requests a single fix. The shared fix callback turns a successful result into a LocationInfo,
 * may recenter the map, and passes the result to the LocationListener. Map features need onCreate
 * first, because onCreate creates the map, hooks camera events and then starts locating. The
 * movingToFix flag lets the camera handler skip the move caused by the fix itself.
 */
package com.common.widget.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
 * 高德定位的 Locator：用高德定位 SDK（AMapLocationClient，单次定位，带地址）定位，start() 之后在主线程回调一次结果；
 * 定不到位置时不回调。
 * mode：0 低功耗，1 高精度（定位选项的 Battery_Saving / Hight_Accuracy）。
 * 带地图（MapView）时：onCreate 建好地图并开始定位，定位后按 setLocationType 把地图移到定位点；
 * 用户移动地图停下后把新的中心点交给 LatLngListener。
 */
public class AmapLocator implements Locator {

    private final Context context;
    private final int mode;
    private AMapLocationClient client;
    private LocationListener listener;

    private MapView mapView;
    private AMap map;
    private int locationType;
    private LatLngListener latLngListener;
    /**
     * 定位后移动地图引起的那次移动不报告给 LatLngListener
     */
    private boolean movingToFix;
    /**
     * Markers are keyed by title, so there is one entry per distinct title; a null title also
     * shares a single entry, since HashMap accepts a null key.
     */
    private final Map<String, Marker> markers = new HashMap<>();

    private final AMapLocationListener fix = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null result or any non-zero error code ends the callback here, leaving both the
            // map and the listener untouched.
            if (location == null || location.getErrorCode() != 0) {
                return;
            }
            LocationInfo info = new LocationInfo(location.getLatitude(), location.getLongitude());
            info.setProvince(location.getProvince());
            info.setCity(location.getCity());
            info.setAddress(location.getAddress());
            // Only type 0 recenters the map, and only after onCreate has created it; the zoom
            // level is fixed at 15.
            if (map != null && locationType == 0) {
                // Set before moveCamera so the camera-finish event this move causes is swallowed
                // rather than reported as a user drag.
                movingToFix = true;
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(info.getLatitude(), info.getLongitude()), 15));
            }
            if (listener != null) {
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
        if (client == null) {
            // Created lazily on the first start and reused afterwards; destroy nulls it, so the
            // next start builds a new client with the same options.
            client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Only mode 1 selects high accuracy; 0 and every other value fall back to battery
            // saving.
            option.setLocationMode(mode == 1 ? AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    : AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(fix);
        }
        // Each call stops and restarts the client, so calling start again requests a new one-shot
        // fix.
        client.stopLocation();
        client.startLocation();
    }

    @Override
    public void startLocation() {
        start();
    }

    @Override
    public void stop() {
        if (client != null) {
            client.stopLocation();
        }
    }

    @Override
    public void destroy() {
        if (client != null) {
            // Releases the client and drops the listener, so no later result reaches the page; a
            // later start still works because it builds a new client.
            client.onDestroy();
            client = null;
        }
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
        // Registered before start, so the camera move triggered by the first fix already reaches
        // this handler and its movingToFix check.
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // Consumes exactly one camera-finish event after a fix-driven move; every later
                // one, such as after the user drags the map, reports the new centre.
                if (movingToFix) {
                    movingToFix = false;
                    return;
                }
                if (latLngListener != null) {
                    latLngListener.onLatLngChanged(position.target);
                }
            }
        });
        // Map screens start locating here, after map is assigned, so the fix callback can already
        // move the camera.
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
        // Stops and releases locating first, then forwards the lifecycle call to the map view.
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
        // Ignored before onCreate or when there is no map view, because map is still null.
        if (map == null) {
            return;
        }
        LatLng position = new LatLng(info.getLatitude(), info.getLongitude());
        // The same title always means the same marker: a second call only moves the existing
        // marker and ignores the new icon.
        Marker marker = markers.get(info.getTitle());
        if (marker != null) {
            marker.setPosition(position);
        } else {
            markers.put(info.getTitle(), map.addMarker(new MarkerOptions().position(position).title(info.getTitle()).icon(icon)));
        }
    }
}
