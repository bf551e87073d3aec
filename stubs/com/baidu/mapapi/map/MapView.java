/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView), which no registry serves.
 * Written from this project's callers (sjy SpotOilFragment); not the SDK's source.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Map view (a layout custom view). It holds a BaiduMap model; no tiles are drawn. */
public class MapView extends FrameLayout {

    private BaiduMap map;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This works without SDKInitializer.initialize having been called, which the real MapView
        // needs first.
        map = new BaiduMap(this);
        setWillNotDraw(false);
    }

    /** The map of this view; null after onDestroy. */
    public BaiduMap getMap() {
        return destroyed ? null : map;
    }

    /** Nothing to resume: no tiles are rendered. */
    public void onResume() {
    }

    /** Frees the map; the view can no longer be used. */
    public void onDestroy() {
        if (!destroyed) {
            destroyed = true;
            map.clear();
        }
    }
}
