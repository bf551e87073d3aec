/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), which no registry serves.
 * Written from this project's callers (CityNewActivity, HomeFragment, SpotOilFragment); not the SDK's source.
 *
 * There is no positioning service behind it. The position is read, at each fix, from system properties that a
 * run or test sets:
 *   baidu.location.latitude   (degrees, required)
 *   baidu.location.longitude  (degrees, required)
 *   baidu.location.city       (optional; reported only when the option asks for the address)
 *   baidu.location.radius     (optional accuracy in metres, default 30)
 * While latitude or longitude is unset (or not a number) the client stays silent, like a device without a fix.
 * After start() the first fix goes out at once (posted to the main thread), then every scanSpan ms (when
 * scanSpan >= 1000) until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String LATITUDE_PROPERTY = "baidu.location.latitude";
    public static final String LONGITUDE_PROPERTY = "baidu.location.longitude";
    public static final String CITY_PROPERTY = "baidu.location.city";
    public static final String RADIUS_PROPERTY = "baidu.location.radius";

    /**
     * This stub keeps the context but never reads it, whereas the SDK's client uses it to reach
     * its positioning service.
     */
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            if (location != null) {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    /** The position from the system properties, or null when none is set. */
    private BDLocation currentLocation() {
        try {
            String lat = System.getProperty(LATITUDE_PROPERTY);
            String lng = System.getProperty(LONGITUDE_PROPERTY);
            if (lat == null || lng == null) {
                return null;
            }
            BDLocation location = new BDLocation();
            location.setLatitude(Double.parseDouble(lat.trim()));
            location.setLongitude(Double.parseDouble(lng.trim()));
            String radius = System.getProperty(RADIUS_PROPERTY);
            location.setRadius(radius != null ? Float.parseFloat(radius.trim()) : 30f);
            if (option.isNeedAddress) {
                location.setCity(System.getProperty(CITY_PROPERTY));
            }
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
