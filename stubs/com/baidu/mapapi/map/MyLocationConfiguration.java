/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MyLocationConfiguration), which no registry serves.
 * Written from this project's callers (sjy SpotOilFragment, CityNewActivity, HomeFragment); not the SDK's source.
 */
package com.baidu.mapapi.map;

/** How the user's own position is shown. */
public class MyLocationConfiguration {

    /** NORMAL: the map does not follow the position. */
    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
