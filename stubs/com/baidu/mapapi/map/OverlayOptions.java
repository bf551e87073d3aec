/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.OverlayOptions), which no registry serves.
 * Written from this project's callers (sjy SpotOilFragment); not the SDK's source.
 */
package com.baidu.mapapi.map;

/** Description of something to draw over the map (see MarkerOptions). */
public abstract class OverlayOptions {
    /** Makes the overlay that BaiduMap.addOverlay puts on the map. */
    abstract Overlay toOverlay();
}
