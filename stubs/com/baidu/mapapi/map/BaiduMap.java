/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap), which no registry serves.
 * Written from this project's callers (sjy SpotOilFragment); not the SDK's source.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map model behind a MapView: overlays, the user's own position and the map status (centre, zoom). Nothing is
 * rendered (no map tiles); the MapView is redrawn when the model changes.
 */
public class BaiduMap {

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MapStatus mapStatus = new MapStatus.Builder().build();

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Whether the user's own position is shown. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.postInvalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The user's position; ignored while the own-position layer is off. */
    public void setMyLocationData(MyLocationData data) {
        if (!myLocationEnabled) {
            return;
        }
        myLocationData = data;
        view.postInvalidate();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    /** Puts an overlay (e.g. a marker) on the map and returns it. */
    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.toOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.postInvalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.postInvalidate();
    }

    /** Overlays on the map, in the order added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    /** Moves the map; without tiles there is nothing to animate, so the move is immediate. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null || update.status == null) {
            return;
        }
        MapStatus status = update.status;
        mapStatus = new MapStatus(status.target != null ? status.target : mapStatus.target, status.zoom);
        view.postInvalidate();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Drops all overlays. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        view.postInvalidate();
    }
}
