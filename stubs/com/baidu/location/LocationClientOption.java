/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption), which no registry serves.
 * Written from this project's callers; not the SDK's source.
 */
package com.baidu.location;

/** Settings of a LocationClient. */
public class LocationClientOption {

    boolean openGps;
    String coorType = "gcj02";
    int scanSpan;
    boolean isNeedAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Coordinate system of the fixes ("bd09ll", "gcj02", ...); the stand-in reports the set position as is. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Time between fixes in ms; below 1000 only one fix is delivered. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Whether fixes carry the address (city). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
