/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatusUpdateFactory), which no registry serves.
 * Written from this project's callers (sjy SpotOilFragment, CityNewActivity, HomeFragment); not the SDK's source.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    /** Moves the map to the given status (centre and zoom). */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
