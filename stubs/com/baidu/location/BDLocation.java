/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDLocation), which no registry serves.
 * Written from this project's callers (getLatitude, getLongitude, getRadius, getCity); not the SDK's source.
 */
package com.baidu.location;

/** One position fix. */
public class BDLocation {

    private double latitude;
    private double longitude;
    private float radius;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** City name, or null when no address was asked for or none is known. */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
