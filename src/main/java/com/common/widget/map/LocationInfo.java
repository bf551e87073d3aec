/*
 * Holds a location as plain mutable data: AmapLocator fills it from a successful fix and passes it
 * to LocationListener. The coordinate constructor leaves province, city, address and title null
 * until they are set, and the empty constructor also leaves both coordinates at 0.
 */
package com.common.widget.map;

/**
 * 一次定位的结果：经纬度（度）、省、市、地址，以及在地图上标出时的标题。
 */
public class LocationInfo {

    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String address;
    /**
     * AmapLocator.addMarker uses this as the marker key, so locations with equal titles share a
     * single marker.
     */
    private String title;

    public LocationInfo() {
    }

    public LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
