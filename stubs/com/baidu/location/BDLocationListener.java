/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDLocationListener), which no registry serves.
 * Written from this project's callers (CityNewActivity, HomeFragment, SpotOilFragment); not the SDK's source.
 */
package com.baidu.location;

/** Receives the position fixes of a LocationClient (on the main thread). */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
