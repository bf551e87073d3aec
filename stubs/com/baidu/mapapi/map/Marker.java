/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Marker), which no registry serves.
 * Written from this project's callers (sjy SpotOilFragment); not the SDK's source.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A marker on the map, made from MarkerOptions. */
public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    boolean draggable;
}
