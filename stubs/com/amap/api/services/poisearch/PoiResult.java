/*
 * Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiResult).
 * The SDK is served (com.amap.api:search), but it asks AMap's servers, which can't be reached here.
 * Written from this project's callers (NearByActivity, SearchAddressActivity: getPois); not the SDK's source.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/** One page of places found by a PoiSearch (empty when nothing matched). */
public class PoiResult {

    /**
     * Only the places are kept; the AMap SDK's PoiResult also gives the query and the page count.
     */
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
