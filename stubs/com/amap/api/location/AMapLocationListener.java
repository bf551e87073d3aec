/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener), which no registry serves.
 * Written from this project's caller (com.common.widget.map.AmapLocator); not the SDK's source.
 */
package com.amap.api.location;

/** Receives the position fixes of an AMapLocationClient (on the main thread). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
