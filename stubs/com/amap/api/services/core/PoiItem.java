/*
 * Stand-in for the AMap search SDK (com.amap.api.services.core.PoiItem).
 * The SDK is served (com.amap.api:search), but it asks AMap's servers, which can't be reached here.
 * Written from this project's callers (NearByActivity, SearchAddressActivity, AddPlaceActivity, NearByHolder:
 * getTitle, getSnippet, getLatLonPoint, getCityName; passed in intents as a Parcelable); not the SDK's source.
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A place found by PoiSearch: its name (title), address (snippet), position and city. */
public class PoiItem implements Parcelable {

    private final String poiId;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private String cityName;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only these six values travel through the parcel; the AMap SDK's PoiItem carries more,
        // such as distance and telephone.
        out.writeString(poiId);
        out.writeDouble(point.getLatitude());
        out.writeDouble(point.getLongitude());
        out.writeString(title);
        out.writeString(snippet);
        out.writeString(cityName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            PoiItem item = new PoiItem(in.readString(), new LatLonPoint(in.readDouble(), in.readDouble()),
                    in.readString(), in.readString());
            item.cityName = in.readString();
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
