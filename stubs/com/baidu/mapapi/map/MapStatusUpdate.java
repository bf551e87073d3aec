/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatusUpdate), which no registry serves.
 * Written from this project's callers (sjy SpotOilFragment, CityNewActivity, HomeFragment); not the SDK's source.
 */
package com.baidu.mapapi.map;

/** A change of the map's status, applied by BaiduMap.animateMapStatus. */
public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
