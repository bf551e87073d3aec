/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient).
 * The SDK is served (com.amap.api:location), but it locates through AMap's servers, which can't be reached here.
 * Written from this project's caller (com.common.widget.map.AmapLocator); not the SDK's source.
 *
 * There is no positioning service behind it. The position is read, at each fix, from the system properties that
 * the Baidu location stand-in reads too (a run or test sets them):
 *   baidu.location.latitude   (degrees, required)
 *   baidu.location.longitude  (degrees, required)
 *   baidu.location.province, baidu.location.city, baidu.location.address
 *                             (optional; reported only when the option asks for the address)
 * While latitude or longitude is unset (or not a number) the client stays silent, like a device without a fix.
 * After startLocation() the first fix goes out at once (posted to the main thread); with onceLocation that is all,
 * otherwise another follows every INTERVAL ms until stopLocation().
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String LATITUDE_PROPERTY = "baidu.location.latitude";
    private static final String LONGITUDE_PROPERTY = "baidu.location.longitude";
    private static final String PROVINCE_PROPERTY = "baidu.location.province";
    private static final String CITY_PROPERTY = "baidu.location.city";
    private static final String ADDRESS_PROPERTY = "baidu.location.address";
    private static final long INTERVAL = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            started = !option.onceLocation;
            AMapLocation location = currentLocation();
            if (location != null && listener != null) {
                listener.onLocationChanged(location);
            }
            if (started) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    /**
     * The context is ignored in this stub; the AMap SDK's client uses it to reach the device's
     * location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The position from the system properties, or null when none is set. */
    private AMapLocation currentLocation() {
        try {
            String lat = System.getProperty(LATITUDE_PROPERTY);
            String lng = System.getProperty(LONGITUDE_PROPERTY);
            // Without a position this stub reports nothing, whereas the AMap SDK calls the
            // listener with a location carrying a non-zero error code.
            if (lat == null || lng == null) {
                return null;
            }
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(Double.parseDouble(lat.trim()));
            location.setLongitude(Double.parseDouble(lng.trim()));
            if (option.needAddress) {
                location.province = System.getProperty(PROVINCE_PROPERTY);
                location.city = System.getProperty(CITY_PROPERTY);
                location.address = System.getProperty(ADDRESS_PROPERTY);
            }
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
