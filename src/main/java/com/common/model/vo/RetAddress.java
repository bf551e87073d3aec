/*
 * A serializable delivery address with contact name, phone, city, two text parts and coordinates;
 * strings stay null and numbers 0 when absent, and nothing here validates them.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * 配送地址。
 */
public class RetAddress implements Serializable {

    /**
     * 0 when unset, so an address with no id cannot be told apart from one whose id is 0.
     */
    private int id;
    private String name;
    /**
     * Stored as given; InputValidator.isPhoneNumber is not applied here.
     */
    private String mobile;
    private String address;
    private String details;
    private String city;
    /**
     * Latitude and longitude are independent doubles that default to 0.0 when the data leaves them
     * out.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getDetails() {
        return details;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
