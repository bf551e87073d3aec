/*
 * Defines the contract for location screens, with AmapLocator as its shown implementation; the
 * listener callbacks are chained defaults, so a screen overrides only the names it uses.
 */
package com.common.widget.map;

import android.os.Bundle;

import com.amap.api.maps2d.model.LatLng;

/**
 * 定位：setLocationListener 后 start()/startLocation() 开始，stop() 暂停，destroy() 结束。
 * 带地图的定位器（AmapLocator(Activity, MapView, int)）还要转发页面的 onCreate/onResume/onPause/onDestroy，
 * 在 onCreate 时开始定位，可在地图上加标记，地图移动后经 LatLngListener 报告新的中心点。
 */
public interface Locator {

    void setLocationListener(LocationListener listener);

    void start();

    /**
     * 与 start() 相同
     */
    void startLocation();

    void stop();

    void destroy();

    /**
     * 带地图时定位的方式：0 定位一次并把地图移到定位点，其它值只定位不移动地图
     */
    void setLocationType(int type);

    /**
     * Only map-backed locators act on the lifecycle calls; onCreate must come first because it
     * creates the map that markers and camera moves depend on.
     */
    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void setLatLngListener(LatLngListener listener);

    /**
     * 在地图上标出 info 的位置（同一标题的标记只有一个，再加就移过去）
     */
    void addMarker(LocationInfo info, com.amap.api.maps2d.model.BitmapDescriptor icon);

    /**
     * 定位结果。定位成功时定位器调用 onLocationReceived，它转给 onLocationChanged（再转给 onFirstLocation）
     * 和 onLocationFetched（再转给 onLocated、onLocationSuccess）；失败时调用 onLocationFailed。
     * 使用者覆盖其中任意一组名字即可。
     */
    interface LocationListener {

        /**
         * Both chains run for every fix. Overriding onFirstLocation and onLocationSuccess gets
         * each called once per result, while overriding onLocationReceived itself stops both
         * chains unless it calls this default.
         */
        default void onLocationReceived(LocationInfo info) {
            onLocationChanged(info);
            onLocationFetched(info);
        }

        default void onLocationChanged(LocationInfo info) {
            onFirstLocation(info);
        }

        default void onFirstLocation(LocationInfo info) {
        }

        default void onLocationFetched(LocationInfo info) {
            onLocated(info);
        }

        default void onLocated(LocationInfo info) {
            onLocationSuccess(info);
        }

        default void onLocationSuccess(LocationInfo info) {
        }

        default void onLocationFailed(LocationInfo info) {
        }
    }

    /**
     * 地图停止移动后的中心点
     */
    interface LatLngListener {

        void onLatLngChanged(LatLng latLng);
    }
}
