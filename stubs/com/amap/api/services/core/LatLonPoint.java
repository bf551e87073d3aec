/*
 * Stand-in for the AMap search SDK (com.amap.api.services.core.LatLonPoint).
 * The SDK is served (com.amap.api:search), but it asks AMap's servers, which can't be reached here.
 * Written from this project's callers (NearByActivity, AddPlaceActivity); not the SDK's source.
 */
package com.amap.api.services.core;

/** A point in degrees. */
public class LatLonPoint {

    /**
     * This stub's point is not Parcelable, unlike the AMap SDK's LatLonPoint.
     */
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
