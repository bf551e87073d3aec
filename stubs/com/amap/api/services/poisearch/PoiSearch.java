/*
 * Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch).
 * The SDK is served (com.amap.api:search), but it asks AMap's servers, which can't be reached here.
 * Written from this project's callers (NearByActivity, SearchAddressActivity); not the SDK's source.
 *
 * AMap's servers can't be reached here: it searches the places of the replacement server (stubs/server, FirmApi
 * firm/place_search), found through the setting the app uses, the system property refuel.server. searchPOIAsyn()
 * asks off the main thread and calls the listener back on the main thread with 1000 (success; a page that may be
 * empty), 1806 (the server can't be reached, or no refuel.server is set) or 1900 (a reply it can't read).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PoiSearch {

    private static final int SUCCESS = 1000;
    private static final int NETWORK_ERROR = 1806;
    private static final int UNKNOWN_ERROR = 1900;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored in this stub, unlike the AMap SDK, which uses it for its requests.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    /** Search around a point instead of in the query's city. */
    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final String url = url();
        new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int code;
                try {
                    result = search(url);
                    code = SUCCESS;
                } catch (IOException e) {
                    code = NETWORK_ERROR;
                } catch (Exception e) {
                    code = UNKNOWN_ERROR;
                }
                final PoiResult r = result;
                final int c = code;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(r, c);
                        }
                    }
                });
            }
        }, "PoiSearch").start();
    }

    /** The replacement server's place search for this query, or null when no server is set. */
    private String url() {
        String server = System.getProperty("refuel.server");
        if (server == null || server.isEmpty()) {
            return null;
        }
        StringBuilder url = new StringBuilder(server.endsWith("/") ? server : server + "/").append("firm/place_search?keywords=")
                .append(encode(query.keyword)).append("&types=").append(encode(query.type))
                .append("&city=").append(encode(query.city))
                .append("&page=").append(Math.max(1, query.pageNum)).append("&size=").append(query.pageSize);
        if (bound != null) {
            url.append("&latitude=").append(bound.center.getLatitude()).append("&longitude=").append(bound.center.getLongitude())
                    .append("&radius=").append(bound.radius).append("&distance_sort=").append(bound.distanceSort ? 1 : 0);
        }
        return url.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PoiResult search(String url) throws Exception {
        if (url == null) {
            throw new IOException("no server");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        } finally {
            c.disconnect();
        }
        JSONObject reply = new JSONObject(body.toString("UTF-8"));
        if (reply.getInt("code") != 200) {
            throw new IllegalStateException(reply.optString("msg"));
        }
        JSONArray rows = reply.getJSONObject("data").getJSONArray("pois");
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject p = rows.getJSONObject(i);
            PoiItem item = new PoiItem(p.getString("id"), new LatLonPoint(p.getDouble("latitude"), p.getDouble("longitude")),
                    p.getString("name"), p.getString("address"));
            item.setCityName(p.getString("city"));
            pois.add(item);
        }
        return new PoiResult(pois);
    }

    /** What to look for: a keyword, a place type ("" = any) and a city ("" = anywhere), one page at a time. */
    public static class Query {

        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** The page to fetch; 0 and 1 both mean the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around a point (radius in metres), the nearest places first when distanceSort. */
    public static class SearchBound {

        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    /** Receives the search's result on the main thread. */
    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int resultCode);

        /**
         * This stub never calls onPoiItemSearched; in the AMap SDK it answers a search by place
         * id, which this stub does not offer.
         */
        void onPoiItemSearched(PoiItem item, int resultCode);
    }
}
