// Stand-in for the app's server (not available here): the main module's new-generation endpoints
// (H5 host, the fuel-code page's cars and nearest stations) and its test hook.
package server;

import static server.RefuelServer.body;
import static server.RefuelServer.refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.Store.Car;
import server.Store.Gas;
import server.Store.Price;

/**
 * New-generation replies are RespBody {"code":200,"msg":"success","data":...} (camelCase models of
 * com.common.model.vo); a refused request has another code and its msg. Endpoints:
 * <ul>
 * <li>{@code app/host}: {@code HostBean{domainName}}, the base of the H5 pages (this server, no trailing slash).</li>
 * <li>{@code car/list} (token): the user's cars as {@code RetArray{rows:[RetCar{id, carNumber, companyId,
 *     limitStatus, balance, defaultState}]}}; balance is a company car's quota (litres or yuan).</li>
 * <li>{@code gas/near_station?province=&latitude=&longitude=}: stations nearest first as
 *     {@code RetGas{rows:[Rows{distance, gap, gasStation{...}, prices[...]}]}} (prices in yuan).
 *     The stations carry no province, so province does not filter.</li>
 * </ul>
 * The company-order list that the home's pick-up code and order choice read (firm/order_list) and its hook
 * test/firm_order are FirmApi's. Test hook (no token; also a Java method):
 * <ul>
 * <li>{@code test/station?name=&city=&latitude=&longitude=&site_price=&market_price=[&address=][&telephone=]}:
 *     a station joins the platform (the operator's back office), selling 92# at the given prices in cents;
 *     replies {ret, gas_id} ({@link #addStation}).</li>
 * </ul>
 */
final class MainApi {

    private final Store store;

    private MainApi(RefuelServer server) {
        this.store = server.store;
    }

    static MainApi register(RefuelServer s) {
        MainApi a = new MainApi(s);
        s.route("app/host", false, a::host);
        s.route("car/list", true, a::cars);
        s.route("gas/near_station", false, a::nearStations);
        s.route("test/station", false, r -> {
            int id = a.addStation(r.s("name"), r.s("city"), r.s("address"), r.s("telephone"),
                    r.d("latitude", 0), r.d("longitude", 0), r.i("site_price", 0), r.i("market_price", 0));
            if (id == 0) return OldApi.ret(403);
            JsonObject o = OldApi.ret(0);
            o.addProperty("gas_id", id);
            return o;
        });
        return a;
    }

    // ---- endpoints ----

    private Object host(Req r) {
        JsonObject h = new JsonObject();
        String base = r.base();
        h.addProperty("domainName", base.substring(0, base.length() - 1));
        return body(h);
    }

    private Object cars(Req r) {
        JsonArray rows = new JsonArray();
        for (Car c : r.user.cars) {
            JsonObject v = new JsonObject();
            v.addProperty("id", c.car_id);
            v.addProperty("carNumber", c.car_number);
            v.addProperty("companyId", c.company_id);
            v.addProperty("limitStatus", c.limit_status);
            v.addProperty("balance", c.balance / 100.0);
            v.addProperty("defaultState", c.top_status == 1);
            rows.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return body(data);
    }

    private Object nearStations(Req r) {
        if (!r.has("latitude") || !r.has("longitude")) return refused(400, "缺少位置");
        double lat = r.d("latitude", 0), lon = r.d("longitude", 0);
        List<Gas> list = new ArrayList<>(store.stations);
        list.sort((a, b) -> Double.compare(OldApi.distance(a, lat, lon), OldApi.distance(b, lat, lon)));
        JsonArray rows = new JsonArray();
        for (Gas g : list) {
            double km = OldApi.distance(g, lat, lon);
            JsonObject row = new JsonObject();
            row.addProperty("distance", km * 1000);
            row.addProperty("gap", OldApi.gap(km));
            JsonObject st = new JsonObject();
            st.addProperty("id", g.gas_id);
            st.addProperty("title", g.name);
            st.addProperty("address", g.address);
            st.addProperty("category", g.category);
            st.addProperty("gas_number", g.gas_number);
            st.addProperty("headimg", g.headimg);
            st.addProperty("latitude", g.latitude);
            st.addProperty("longitude", g.longitude);
            st.addProperty("num_refuel", g.num_refuel);
            st.addProperty("rate", g.rate);
            st.addProperty("telephone", g.telephone);
            row.add("gasStation", st);
            JsonArray prices = new JsonArray();
            for (Price p : g.prices) {
                JsonObject x = new JsonObject();
                x.addProperty("classify", p.category);
                x.addProperty("gasId", g.gas_id);
                x.addProperty("marketPrice", p.market_price / 100.0);
                x.addProperty("stationPrice", p.market_price / 100.0);
                x.addProperty("platformPrice", p.site_price / 100.0);
                x.addProperty("protocolPrice", p.price / 100.0);
                x.addProperty("price", (p.price != 0 ? p.price : p.site_price) / 100.0);
                x.addProperty("difference", (p.market_price - p.site_price) / 100.0);
                prices.add(x);
            }
            row.add("prices", prices);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return body(data);
    }

    // ---- test hooks ----

    /** Adds a station selling 92# (site and market price in cents); returns its gas_id, 0 if refused. */
    int addStation(String name, String city, String address, String telephone, double lat, double lon, int sitePrice, int marketPrice) {
        synchronized (store) {
            if (name.isEmpty() || city.isEmpty() || sitePrice <= 0 || marketPrice <= 0) return 0;
            Gas g = new Gas();
            g.gas_id = store.nextId();
            g.name = name;
            g.city = city;
            g.address = address.isEmpty() ? city + name : address;
            g.telephone = telephone;
            g.latitude = (float) lat;
            g.longitude = (float) lon;
            g.gas_number = g.gas_id;
            Price p = new Price();
            p.category = 1;
            p.name = "92#";
            p.gas_id = g.gas_id;
            p.site_price = sitePrice;
            p.market_price = marketPrice;
            g.prices.add(p);
            store.stations.add(g);
            return g.gas_id;
        }
    }
}
