/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay), which no registry serves.
 * Written from this project's callers (sjy SpotOilFragment); not the SDK's source.
 */
package com.baidu.mapapi.map;

/** Something drawn over the map, as returned by BaiduMap.addOverlay. */
public class Overlay {
    BaiduMap map;
    int zIndex;

    /** Takes the overlay off its map. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
