/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption).
 * The SDK is served (com.amap.api:location), but it locates through AMap's servers, which can't be reached here.
 * Written from this project's caller (com.common.widget.map.AmapLocator); not the SDK's source.
 */
package com.amap.api.location;

/** Settings of an AMapLocationClient. */
public class AMapLocationClientOption {

    /** How the device locates; the stand-in reports the set position in every mode. */
    public enum AMapLocationMode {
        /**
         * The AMap SDK also has a Device_Sensors mode, which this stub leaves out.
         */
        Battery_Saving, Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    /** One fix per startLocation(); otherwise fixes keep coming until stopLocation(). */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Whether fixes carry the address (province, city, address). */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
