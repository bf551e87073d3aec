/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation).
 * The SDK is served (com.amap.api:location), but it locates through AMap's servers, which can't be reached here.
 * Written from this project's caller (com.common.widget.map.AmapLocator: getLatitude, getLongitude, getProvince,
 * getCity, getAddress, getErrorCode); not the SDK's source.
 */
package com.amap.api.location;

import android.location.Location;

/** One position fix; the address parts are null when no address was asked for or none is known. */
public class AMapLocation extends Location {

    String province;
    String city;
    String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    /** 0, no error: the stand-in hands out only fixes and stays silent without a position. */
    public int getErrorCode() {
        // Always 0 in this stub; the AMap SDK sets a non-zero code on a location whose fix failed.
        return 0;
    }
}
