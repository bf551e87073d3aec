/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener).
 * The SDK is served (com.amap.api:location), but it locates through AMap's servers, which can't be reached here.
 * Written from this project's caller (com.common.widget.map.AmapLocator); not the SDK's source.
 */
package com.amap.api.location;

/** Receives the position fixes of an AMapLocationClient (on the main thread). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
