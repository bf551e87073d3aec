// Stand-in for the app's server (not available here): the firm module's endpoints (jw.com.firm): the company hub,
// delivery addresses, oil delivered to an address, its payment and the company's delivery orders.
package server;

import static server.RefuelServer.body;
import static server.RefuelServer.refused;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.Store.Bank;
import server.Store.Gas;
import server.Store.Price;
import server.Store.User;

/**
 * New-generation replies {"code":200,"msg":"success","data":...} (com.common.model.vo.RespBody); a refused
 * request has another code and the reason in msg. Models are the app's camelCase ones (RetComPanyInfo,
 * CompanyMenuModel, RetCommpany, RetFirmGas, RetRow {rows, total, pageSize = page count}, RetFirmTime,
 * RetAddress, RetTrade, RetFirmSureInfo, SurePayModel, RetOrderStatus, RetFirmOrder {info, num},
 * RetFirmOrderInfo, RetFirmTrade); money in yuan, volumes in litres.
 *
 * <p>State: the user's companies are the fleet module's ({@code FleetApi.companiesOf}: the companies the user
 * manages); seed "firm" adds per company its balance (cents) and menu, the stations that deliver oil (fee per
 * litre, minimum order), the delivery time frames and the users' delivery addresses. A delivery order belongs to
 * the user who placed it and to the first company the user manages; the user and that company's managers see it.
 * Order status is DistributionEnum's: 1 awaiting payment, 2 paid, 3 cancelled, 5 complete, 8 payment expired
 * (an unpaid order older than {@value #PAY_MINUTES} minutes); deliveryStatus 0 awaiting a truck, 1 on the way,
 * 2 arrived, 3 filled (awaiting the user's confirmation). Paying: pay_type 6 company balance and 4 bank card need
 * the pay password (random_key + PassGuard cipher, as pay/get_random issues); 2 Alipay and 3 WeChat return the
 * SDK payload and stay unpaid, WeChat until test/pay_notify?order_id= marks it paid. Cancelling a paid order that has no truck yet refunds it; a fill short of the order
 * refunds the rest.
 *
 * <p>Endpoints (all need the session token): firm/company_info, firm/company_menu, firm/company_list,
 * firm/gas_list?city=&latitude=&longitude=&page=&size=, firm/delivery_time, firm/address_list,
 * firm/delete_address?id=, firm/edit_address (id 0 = new), firm/create_order, firm/sure_info?order_id=,
 * firm/confirm_pay, firm/order_status?order_id=, firm/order_list?page=&status=&size= (status 0 all, 20 not
 * finished = 1, 2, 4), firm/order_detail?order_id=, firm/cancel_order?order_id=, firm/confirm_order?order_id=.
 *
 * <p>Place search (no token; what AMap's POI search answers the address screens, through the stand-in
 * com.amap.api.services.poisearch.PoiSearch): {@code firm/place_search?keywords=&types=&city=&page=&size=
 * [&latitude=&longitude=&radius=&distance_sort=]} replies {@code {count, pois:[Place{id, name, type, address, city,
 * latitude, longitude}]}} from seed "firm" "places": those whose name, type or address holds the keyword and whose
 * type holds types; with latitude/longitude those within radius metres (the nearest first unless distance_sort=0),
 * else those in the city ("" = anywhere). Pages count from 1; no match is an empty list.
 *
 * <p>Test hooks (what the delivery company and other programs do; no token; replies RespBody):
 * <ul>
 * <li>{@code firm/test/dispatch?order_id=&name=&mobile=&car_number=}: a truck is sent to a paid order
 *     (deliveryStatus 0 -> 1).</li>
 * <li>{@code firm/test/arrive?order_id=&distance=}: the truck arrives (1 -> 2); distance in km as shown.</li>
 * <li>{@code firm/test/fill?order_id=&volume=}: the courier scans the order's code and fills the litres given
 *     (2 -> 3); the unfilled rest is refunded; the user has 24 hours to confirm (reckonTime).</li>
 * <li>{@code test/firm_order?telephone=&gas_id=&category=&order_type=&quantity=[&status=]}: the user's company
 *     places an order at a station, bypassing the app (order_type 1 litres, 0 yuan; status default 2 = paid,
 *     by company balance); replies {ret, order_id}. The main module's screens (pick-up code, order choice) read
 *     the same orders through firm/order_list.</li>
 * </ul>
 */
final class FirmApi {

    static final int PAY_MINUTES = 30;
    static final int CONFIRM_HOURS = 24;

    /** A delivery address (RetAddress). */
    static final class Address {
        int id;
        @Store.Hide int uid;
        @Store.Hide String telephone;       // seed only: whose address
        String name;
        String mobile;
        String address;
        String details;
        String city;
        double latitude;
        double longitude;
    }

    /** A place the address screens can pick (an AMap POI). */
    static final class Place {
        String id;
        String name;
        String type;                        // AMap's kinds, e.g. 商务住宅;住宅区;住宅小区
        String address;
        String city;
        double latitude;
        double longitude;
    }

    /** What the firm module keeps for a company of the fleet module. */
    static final class Account {
        int id;
        long balance;                       // cents
        List<String> menus = new ArrayList<>();
    }

    /** A station that delivers. */
    static final class Delivery {
        int gas_id;
        int delivery_money;                 // cents per litre
        int min_volume;                     // litres
        int min_amount;                     // yuan
    }

    /** One fill at the delivery address (RetFirmTrade.Detail). */
    static final class Fill {
        String time;
        double volume;                      // litres
        String remark;
    }

    static final class Order {
        String orderId;
        int uid;
        int companyId;
        String companyName;
        int gasId;
        int classify;
        int orderType;                      // 1 litres, 0 money
        int price;                          // cents per litre
        int unitFee;                        // cents per litre
        double volume;                      // litres ordered
        long amount;                        // cents for the oil
        long fee;                           // cents for the delivery
        int status = 1;
        int deliveryStatus;
        int payType;
        long created;                       // ms
        String expectTime;
        String remark = "";
        Address address;
        String deliveryName = "";
        String deliveryMobile = "";
        String deliveryCarNumber = "";
        String deliveryTime = "";
        String distance = "";
        List<Fill> fills = new ArrayList<>();
        long refund;                        // cents
        String reckonTime = "";

        long total() {
            return amount + fee;
        }

        double filled() {
            double v = 0;
            for (Fill f : fills) v += f.volume;
            return round2(v);
        }
    }

    private static final class Seed {
        List<Account> companies = new ArrayList<>();
        List<Delivery> stations = new ArrayList<>();
        List<String> time_frames = new ArrayList<>();
        int lead_minutes;
        Map<String, String> menu_names = new LinkedHashMap<>();
        List<Address> addresses = new ArrayList<>();
        List<Place> places = new ArrayList<>();
    }

    private final RefuelServer server;
    private final Store store;
    private final Gson gson;
    private final Seed seed;
    final List<Address> addresses = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();

    private FirmApi(RefuelServer server) throws Exception {
        this.server = server;
        this.store = server.store;
        this.gson = server.gson;
        JsonObject all = seed();
        // read with a plain Gson: the replies' Gson skips the Hide fields the seed sets
        seed = all.has("firm") ? new Gson().fromJson(all.get("firm"), Seed.class) : new Seed();
        for (Address a : seed.addresses) {
            User u = store.userByPhone(a.telephone);
            if (u == null) continue;
            a.id = store.nextId();
            a.uid = u.uid;
            addresses.add(a);
        }
    }

    static void register(RefuelServer s) throws Exception {
        FirmApi a = new FirmApi(s);
        s.firm = a;
        s.route("firm/company_info", true, a::companyInfo);
        s.route("firm/company_menu", true, a::companyMenu);
        s.route("firm/company_list", true, a::companyList);
        s.route("firm/gas_list", true, a::gasList);
        s.route("firm/delivery_time", true, a::deliveryTimes);
        s.route("firm/address_list", true, a::addressList);
        s.route("firm/delete_address", true, a::deleteAddress);
        s.route("firm/edit_address", true, a::editAddress);
        s.route("firm/create_order", true, a::createOrder);
        s.route("firm/sure_info", true, a::sureInfo);
        s.route("firm/confirm_pay", true, a::confirmPay);
        s.route("firm/order_status", true, a::orderStatus);
        s.route("firm/order_list", true, a::orderList);
        s.route("firm/order_detail", true, a::orderDetail);
        s.route("firm/cancel_order", true, a::cancelOrder);
        s.route("firm/confirm_order", true, a::confirmOrder);
        s.route("firm/place_search", false, a::placeSearch);
        s.route("firm/test/dispatch", false, r -> a.dispatch(r.s("order_id"), r.s("name"), r.s("mobile"), r.s("car_number")));
        s.route("firm/test/arrive", false, r -> a.arrive(r.s("order_id"), r.s("distance")));
        s.route("firm/test/fill", false, r -> a.fill(r.s("order_id"), r.d("volume", 0)));
        s.route("test/firm_order", false, r -> {
            String id = a.addOrder(r.s("telephone"), r.i("gas_id", 0), r.i("category", -1),
                    r.i("order_type", 1), r.d("quantity", 0), r.i("status", 2));
            if (id == null) return OldApi.ret(404);
            JsonObject o = OldApi.ret(0);
            o.addProperty("order_id", id);
            return o;
        });
    }

    // ---- reply shapes ----

    static double yuan(long cents) {
        return cents / 100.0;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- companies ----

    private List<FleetApi.Company> companies(User u) {
        FleetApi fleet = server.fleet;
        return fleet == null ? new ArrayList<>() : fleet.companiesOf(u);
    }

    /** The company the user acts for: the first one the user manages; null if none. */
    private FleetApi.Company company(User u) {
        List<FleetApi.Company> list = companies(u);
        return list.isEmpty() ? null : list.get(0);
    }

    private Account account(int companyId) {
        for (Account a : seed.companies) if (a.id == companyId) return a;
        return null;
    }

    private Object companyInfo(Req r) {
        FleetApi.Company c = company(r.user);
        if (c == null) return refused(404, "您还不是企业用户");
        JsonObject o = new JsonObject();
        o.addProperty("companyName", c.name);
        o.addProperty("userName", r.user.realname == null || r.user.realname.isEmpty() ? r.user.telephone : r.user.realname);
        return body(o);
    }

    private Object companyMenu(Req r) {
        FleetApi.Company c = company(r.user);
        if (c == null) return refused(404, "您还不是企业用户");
        JsonArray menus = new JsonArray();
        Account a = account(c.id);
        if (a != null) {
            for (String tag : a.menus) {
                JsonObject m = new JsonObject();
                m.addProperty("name", seed.menu_names.getOrDefault(tag, tag));
                m.addProperty("tag", tag);
                menus.add(m);
            }
        }
        return body(menus);
    }

    private Object companyList(Req r) {
        JsonArray list = new JsonArray();
        for (FleetApi.Company c : companies(r.user)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            o.addProperty("category", c.category);
            list.add(o);
        }
        return body(list);
    }

    // ---- stations and delivery times ----

    private Delivery delivery(int gasId) {
        for (Delivery d : seed.stations) if (d.gas_id == gasId) return d;
        return null;
    }

    /** The firm's price for an oil: the agreement price, else the platform price (cents per litre). */
    private static int firmPrice(Price p) {
        return p.price != 0 ? p.price : p.site_price;
    }

    private static Price price(Gas g, int classify) {
        if (g == null) return null;
        for (Price p : g.prices) if (p.category == classify) return p;
        return null;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(lat2 - lat1), s = Math.toRadians(lng2 - lng1);
        double h = Math.sin(r / 2) * Math.sin(r / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(s / 2) * Math.sin(s / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static boolean sameCity(String a, String b) {
        if (a == null || b == null || a.isEmpty() || b.isEmpty()) return false;
        String x = a.endsWith("市") ? a.substring(0, a.length() - 1) : a;
        String y = b.endsWith("市") ? b.substring(0, b.length() - 1) : b;
        return x.equals(y);
    }

    private Object placeSearch(Req r) {
        String keyword = r.s("keywords"), types = r.s("types"), city = r.s("city");
        boolean around = r.has("latitude") && r.has("longitude");
        final double lat = r.d("latitude", 0), lng = r.d("longitude", 0), radius = r.d("radius", 3000) / 1000; // km
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("size", 20));
        List<Place> found = new ArrayList<>();
        for (Place p : seed.places) {
            boolean named = p.name.contains(keyword) || p.type.contains(keyword) || p.address.contains(keyword);
            boolean where = around ? km(lat, lng, p.latitude, p.longitude) <= radius : city.isEmpty() || sameCity(city, p.city);
            if (named && p.type.contains(types) && where) found.add(p);
        }
        if (around && r.i("distance_sort", 1) != 0) {
            found.sort((a, b) -> Double.compare(km(lat, lng, a.latitude, a.longitude), km(lat, lng, b.latitude, b.longitude)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", found.size());
        data.add("pois", gson.toJsonTree(found.subList(Math.min((page - 1) * size, found.size()), Math.min(page * size, found.size()))));
        return body(data);
    }

    private Object gasList(Req r) {
        String city = r.s("city");
        final double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("size", 10));
        List<Gas> found = new ArrayList<>();
        for (Delivery d : seed.stations) {
            Gas g = store.gas(d.gas_id);
            if (g != null && (city.isEmpty() || sameCity(city, g.city))) found.add(g);
        }
        boolean located = lat != 0 || lng != 0;
        if (located) found.sort((a, b) -> Double.compare(km(lat, lng, a.latitude, a.longitude), km(lat, lng, b.latitude, b.longitude)));
        long monthAgo = System.currentTimeMillis() - 30 * 86400_000L;
        JsonArray rows = new JsonArray();
        for (Gas g : found.subList(Math.min((page - 1) * size, found.size()), Math.min(page * size, found.size()))) {
            Delivery d = delivery(g.gas_id);
            JsonObject o = new JsonObject();
            o.addProperty("gasId", g.gas_id);
            o.addProperty("title", g.name);
            o.addProperty("address", g.address);
            o.addProperty("logo", g.headimg);
            double km = located ? km(lat, lng, g.latitude, g.longitude) : 0;
            o.addProperty("distance", !located ? "" : km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km));
            o.addProperty("deliveryMoney", yuan(d.delivery_money));
            o.addProperty("minVolume", (double) d.min_volume);
            o.addProperty("minAmount", (double) d.min_amount);
            int sold = 0;
            for (Order x : orders) if (x.gasId == g.gas_id && x.created >= monthAgo && x.status != 3) sold++;
            o.addProperty("orderNum", String.valueOf(sold));
            o.addProperty("score", g.rate);
            JsonArray prices = new JsonArray();
            for (Price p : g.prices) {
                JsonObject x = new JsonObject();
                x.addProperty("classify", p.category);
                x.addProperty("gasId", g.gas_id);
                x.addProperty("id", p.category);
                x.addProperty("price", yuan(firmPrice(p)));
                x.addProperty("platformPrice", yuan(p.site_price));
                x.addProperty("protocolPrice", yuan(p.price));
                x.addProperty("stationPrice", yuan(p.market_price));
                x.addProperty("marketPrice", yuan(p.market_price));
                x.addProperty("difference", yuan(p.market_price - firmPrice(p)));
                x.addProperty("state", 1);
                prices.add(x);
            }
            o.add("priceList", prices);
            rows.add(o);
        }
        return body(row(rows, found.size(), size));
    }

    private static JsonObject row(JsonArray rows, int total, int size) {
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.addProperty("total", total);
        o.addProperty("pageSize", (total + size - 1) / size);
        return o;
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT);
    }

    /** Start of a frame "HH:mm-HH:mm" on a day "yyyy-MM-dd", in ms; -1 if either does not parse. */
    private static long frameStart(String day, String frame) {
        try {
            return format("yyyy-MM-dd HH:mm").parse(day + " " + frame.substring(0, frame.indexOf('-'))).getTime();
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    /** Too late to deliver in this frame: it starts within the lead time. */
    private boolean expired(String day, String frame) {
        return frameStart(day, frame) < System.currentTimeMillis() + seed.lead_minutes * 60_000L;
    }

    /** Today while one of its frames is still open, else tomorrow. */
    private String deliveryDay() {
        Calendar c = Calendar.getInstance();
        String today = format("yyyy-MM-dd").format(c.getTime());
        for (String f : seed.time_frames) if (!expired(today, f)) return today;
        c.add(Calendar.DAY_OF_MONTH, 1);
        return format("yyyy-MM-dd").format(c.getTime());
    }

    private Object deliveryTimes(Req r) {
        String day = deliveryDay();
        JsonArray rows = new JsonArray();
        for (String f : seed.time_frames) {
            JsonObject o = new JsonObject();
            o.addProperty("date", day);
            o.addProperty("timeFrame", f);
            o.addProperty("expire", expired(day, f));
            rows.add(o);
        }
        return body(row(rows, rows.size(), Math.max(1, rows.size())));
    }

    // ---- addresses ----

    private Address address(User u, int id) {
        for (Address a : addresses) if (a.id == id && a.uid == u.uid) return a;
        return null;
    }

    private Object addressList(Req r) {
        List<Address> mine = new ArrayList<>();
        for (int i = addresses.size() - 1; i >= 0; i--) if (addresses.get(i).uid == r.user.uid) mine.add(addresses.get(i));
        return body(gson.toJsonTree(mine));
    }

    private Object deleteAddress(Req r) {
        Address a = address(r.user, r.i("id", 0));
        if (a == null) return refused(404, "地址不存在");
        addresses.remove(a);
        return body(null);
    }

    private Object editAddress(Req r) {
        int id = r.i("id", 0);
        Address a = id == 0 ? new Address() : address(r.user, id);
        if (a == null) return refused(404, "地址不存在");
        if (!r.has("name") || !r.has("address") || !r.has("details") || !r.has("city")) return refused(400, "请完善地址");
        if (!r.s("mobile").matches("1\\d{10}")) return refused(400, "手机号格式不正确");
        a.name = r.s("name");
        a.mobile = r.s("mobile");
        a.address = r.s("address");
        a.details = r.s("details");
        a.city = r.s("city");
        a.latitude = r.d("latitude", 0);
        a.longitude = r.d("longitude", 0);
        if (id == 0) {
            a.id = store.nextId();
            a.uid = r.user.uid;
            addresses.add(a);
        }
        return body(gson.toJsonTree(a));
    }

    // ---- orders ----

    /** An unpaid order past its payment time is expired (status 8). */
    private void expire(Order o) {
        if (o.status == 1 && System.currentTimeMillis() - o.created > PAY_MINUTES * 60_000L) o.status = 8;
    }

    private Order order(String id) {
        for (Order o : orders) {
            if (o.orderId.equals(id)) {
                expire(o);
                return o;
            }
        }
        return null;
    }

    private boolean visible(User u, Order o) {
        if (o.uid == u.uid) return true;
        for (FleetApi.Company c : companies(u)) if (c.id == o.companyId) return true;
        return false;
    }

    /** The order if the user sees it, else a refusal. */
    private Object myOrder(Req r) {
        Order o = order(r.s("order_id"));
        if (o == null || !visible(r.user, o)) return refused(404, "订单不存在");
        return o;
    }

    private static String oilName(int classify) {
        switch (classify) {
            case 0:
                return "柴油";
            case 1:
                return "92#";
            case 2:
                return "95#";
            case 3:
                return "98#";
            default:
                return "";
        }
    }

    /** A new order: quantity is litres (orderType 1) or yuan for the oil (0). */
    private Order newOrder(User u, FleetApi.Company c, Gas g, Price p, int orderType, double quantity, Address a) {
        Delivery d = delivery(g.gas_id);
        Order o = new Order();
        o.orderId = "F" + store.nextOrderId();
        o.uid = u.uid;
        o.companyId = c.id;
        o.companyName = c.name;
        o.gasId = g.gas_id;
        o.classify = p.category;
        o.orderType = orderType == 1 ? 1 : 0;
        o.price = firmPrice(p);
        o.unitFee = d == null ? 0 : d.delivery_money;
        if (o.orderType == 1) {
            o.volume = round2(quantity);
            o.amount = Math.round(o.price * o.volume);
        } else {
            o.amount = Math.round(quantity * 100);
            o.volume = round2(o.amount / (double) o.price);
        }
        o.fee = Math.round(o.unitFee * o.volume);
        o.created = System.currentTimeMillis();
        o.address = a;
        return o;
    }

    private Object createOrder(Req r) {
        User u = r.user;
        FleetApi.Company c = company(u);
        if (c == null) return refused(404, "您还不是企业用户");
        Gas g = store.gas(r.i("gasId", 0));
        Delivery d = delivery(r.i("gasId", 0));
        if (g == null || d == null) return refused(404, "该油站不送油上门");
        Price p = price(g, r.i("classify", -1));
        if (p == null) return refused(404, "该油站没有这种油品");
        Address a = address(u, r.i("addressId", 0));
        if (a == null) return refused(404, "请选择收货地址");
        String time = r.s("deliveryTime");
        int space = time.indexOf(' ');
        String day = space < 0 ? "" : time.substring(0, space), frame = space < 0 ? "" : time.substring(space + 1);
        if (!seed.time_frames.contains(frame) || frameStart(day, frame) < 0) return refused(400, "请选择配送时间");
        if (expired(day, frame)) return refused(400, "配送时间已过，请重新选择");
        double quantity = r.d("amount", 0);
        if (quantity <= 0) return refused(400, "请填写金额或油量");
        Order o = newOrder(u, c, g, p, r.i("orderType", 1), quantity, a);
        if (o.volume < d.min_volume && o.amount < d.min_amount * 100L) {
            return refused(400, "未达到起送量：" + d.min_volume + "升油或" + d.min_amount + "元");
        }
        o.expectTime = time;
        o.remark = r.s("remark");
        orders.add(o);
        JsonObject t = new JsonObject();
        t.addProperty("orderId", o.orderId);
        t.addProperty("amount", yuan(o.total()));
        t.addProperty("volume", o.volume);
        t.addProperty("gasId", g.gas_id);
        t.addProperty("gasName", g.name);
        t.addProperty("gasCategory", oilName(o.classify));
        t.addProperty("companyId", c.id);
        t.addProperty("companyName", c.name);
        t.addProperty("status", o.status);
        t.addProperty("uid", u.uid);
        t.addProperty("createTime", Store.time(o.created));
        t.addProperty("marks", o.remark);
        return body(t);
    }

    private Object sureInfo(Req r) {
        Object x = myOrder(r);
        if (!(x instanceof Order)) return x;
        Order o = (Order) x;
        Gas g = store.gas(o.gasId);
        JsonObject i = new JsonObject();
        i.addProperty("price", yuan(o.price));
        i.addProperty("amount", yuan(o.amount));
        i.addProperty("fee", yuan(o.fee));
        i.addProperty("totalAmount", yuan(o.total()));
        i.addProperty("unitFee", yuan(o.unitFee));
        i.addProperty("deliveryTime", o.expectTime);
        i.addProperty("title", g.name);
        i.addProperty("address", g.address);
        i.addProperty("deliveryAddress", o.address == null ? "" : o.address.address + o.address.details);
        i.addProperty("name", o.address == null ? "" : o.address.name);
        i.addProperty("mobile", o.address == null ? "" : o.address.mobile);
        return body(i);
    }

    /** null if the pay password checks out, else the reason. */
    private String payPasswordError(User u, Req r) {
        if (u.pay_password == null) return "请先设置支付密码";
        String value = store.randomValue(r.s("random_key"));
        if (value == null) return "请重新输入支付密码";
        return u.pay_password.equals(Store.decrypt(value, r.s("password"))) ? null : "支付密码错误";
    }

    private Object confirmPay(Req r) {
        Object x = myOrder(r);
        if (!(x instanceof Order)) return x;
        Order o = (Order) x;
        User u = r.user;
        if (o.status == 8) return refused(400, "订单支付已过期");
        if (o.status != 1 && o.status != 4) return refused(400, "订单不能支付");
        int type = r.i("pay_type", 0);
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("orderId", o.orderId);
        m.addProperty("needSms", false);
        switch (type) {
            case 6: {                           // company balance
                String err = payPasswordError(u, r);
                if (err != null) return refused(400, err);
                Account a = account(o.companyId);
                if (a == null || a.balance < o.total()) return refused(400, "企业余额不足");
                a.balance -= o.total();
                paid(o, 6);
                m.addProperty("payload", "");
                break;
            }
            case 4: {                           // bank card
                String err = payPasswordError(u, r);
                if (err != null) return refused(400, err);
                Bank b = null;
                for (Bank y : u.banks) if (y.id == r.i("bank_id", 0)) b = y;
                if (b == null) return refused(404, "银行卡不存在");
                paid(o, 4);
                m.addProperty("payload", "");
                break;
            }
            case 2: {                           // Alipay: the order string; stays unpaid
                JsonObject p = new JsonObject();
                p.addProperty("prepay_id", "out_trade_no=" + o.orderId + "&total_amount=" + Store.yuan(o.total()));
                m.addProperty("payload", p.toString());
                break;
            }
            case 3: {                           // WeChat: the PayReq fields; unpaid until test/pay_notify
                Store.Txn t = store.newTxn(Store.K_ONLINE_FIRM, u, u.telephone);
                t.order_id = o.orderId;
                t.pay_type = type;
                JsonObject p = new JsonObject();
                p.addProperty("appid", "local");
                p.addProperty("noncestr", store.randomHex(8));
                p.addProperty("package", "Sign=WXPay");
                p.addProperty("partnerid", "local");
                p.addProperty("prepayid", o.orderId);
                p.addProperty("sign", store.randomHex(16));
                p.addProperty("timestamp", String.valueOf(Store.now()));
                m.addProperty("payload", p.toString());
                break;
            }
            default:
                return refused(400, "不支持的支付方式");
        }
        return body(m);
    }

    /** Completes a firm order's WeChat payment on its notice; false if the order can no longer be paid. */
    boolean complete(Store.Txn x) {
        store.txns.remove(x.txn_seqno);
        Order o = order(x.order_id);
        if (o == null || o.status != 1 && o.status != 4) return false;
        paid(o, x.pay_type);
        return true;
    }

    private static void paid(Order o, int payType) {
        o.status = 2;
        o.payType = payType;
    }

    private Object orderStatus(Req r) {
        Object x = myOrder(r);
        if (!(x instanceof Order)) return x;
        Order o = (Order) x;
        JsonObject s = new JsonObject();
        s.addProperty("flag", o.status == 2 || o.status == 5);
        return body(s);
    }

    private static boolean matches(Order o, int status) {
        if (status == 0) return true;
        if (status == 20) return o.status == 1 || o.status == 2 || o.status == 4;
        return o.status == status;
    }

    private JsonObject info(Order o) {
        Gas g = store.gas(o.gasId);
        double rest = round2(Math.max(0, o.volume - o.filled()));
        JsonObject i = new JsonObject();
        i.addProperty("orderId", o.orderId);
        i.addProperty("deliveryStatus", o.deliveryStatus);
        i.addProperty("amount", yuan(o.amount));
        i.addProperty("gasName", g.name);
        i.addProperty("gasCategory", oilName(o.classify));
        i.addProperty("status", o.status);
        i.addProperty("orderType", o.orderType);
        i.addProperty("volume", o.volume);
        i.addProperty("reckonTime", o.reckonTime);
        i.addProperty("createTime", Store.time(o.created));
        i.addProperty("gasId", o.gasId);
        i.addProperty("totalAmount", yuan(o.total() - o.refund));
        i.addProperty("surplusVolume", rest);
        i.addProperty("surplusAmout", round2(rest * o.price / 100.0));
        return i;
    }

    private Object orderList(Req r) {
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("size", 10)), status = r.i("status", 0);
        List<Order> mine = new ArrayList<>();
        int[] num = new int[5];
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            expire(o);
            if (!visible(r.user, o)) continue;
            num[0]++;
            if (matches(o, 1)) num[1]++;
            if (matches(o, 20)) num[2]++;
            if (matches(o, 3)) num[3]++;
            if (matches(o, 5)) num[4]++;
            if (matches(o, status)) mine.add(o);
        }
        JsonArray rows = new JsonArray();
        for (Order o : mine.subList(Math.min((page - 1) * size, mine.size()), Math.min(page * size, mine.size()))) rows.add(info(o));
        JsonObject counts = new JsonObject();
        counts.addProperty("all", num[0]);
        counts.addProperty("noPay", num[1]);
        counts.addProperty("noComplete", num[2]);
        counts.addProperty("cancel", num[3]);
        counts.addProperty("complete", num[4]);
        JsonObject data = new JsonObject();
        data.add("info", row(rows, mine.size(), size));
        data.add("num", counts);
        return body(data);
    }

    private Object orderDetail(Req r) {
        Object x = myOrder(r);
        if (!(x instanceof Order)) return x;
        Order o = (Order) x;
        Gas g = store.gas(o.gasId);
        double filled = o.filled();
        JsonObject t = new JsonObject();
        t.addProperty("orderId", o.orderId);
        t.addProperty("amount", yuan(o.total()));
        t.addProperty("deliveryAmount", yuan(o.fee));
        t.addProperty("createTime", Store.time(o.created));
        t.addProperty("uid", o.uid);
        t.addProperty("orderType", o.orderType);
        t.addProperty("payType", o.payType);
        t.addProperty("remark", o.remark);
        t.addProperty("status", o.status);
        t.addProperty("gasCategory", oilName(o.classify));
        t.addProperty("volume", o.volume);
        t.addProperty("companyName", o.companyName);
        t.addProperty("realAmount", yuan(o.total() - o.refund));
        t.addProperty("refund", yuan(o.refund));
        JsonObject d = new JsonObject();
        Address a = o.address;
        d.addProperty("name", a == null ? "" : a.name);
        d.addProperty("mobile", a == null ? "" : a.mobile);
        d.addProperty("address", a == null ? "" : a.address + a.details);
        d.addProperty("details", a == null ? "" : a.details);
        d.addProperty("addressLatitude", a == null ? 0 : a.latitude);
        d.addProperty("addressLongitude", a == null ? 0 : a.longitude);
        d.addProperty("latitude", g.latitude);
        d.addProperty("longitude", g.longitude);
        d.addProperty("distance", o.distance);
        d.addProperty("expectTime", o.expectTime);
        d.addProperty("deliveryName", o.deliveryName);
        d.addProperty("deliveryMobile", o.deliveryMobile);
        d.addProperty("deliveryCarNumber", o.deliveryCarNumber);
        d.addProperty("deliveryStatus", o.deliveryStatus);
        d.addProperty("deliveryTime", o.deliveryTime);
        t.add("delivery", d);
        JsonArray details = new JsonArray();
        for (Fill f : o.fills) {
            JsonObject y = new JsonObject();
            y.addProperty("time", f.time);
            y.addProperty("volume", o.orderType == 1 ? f.volume : round2(f.volume * o.price / 100.0));
            y.addProperty("remark", f.remark);
            details.add(y);
        }
        t.add("details", details);
        JsonObject i = new JsonObject();
        i.addProperty("gasCategory", o.classify);
        i.addProperty("price", yuan(o.price));
        i.addProperty("volume", o.orderType == 1 ? o.volume : yuan(o.amount));
        i.addProperty("amount", o.orderType == 1 ? filled : round2(filled * o.price / 100.0));
        double rest = round2(Math.max(0, o.volume - filled));
        i.addProperty("remaining", o.orderType == 1 ? rest : round2(rest * o.price / 100.0));
        t.add("gasInfo", i);
        return body(t);
    }

    /** Pays a refund back the way the order was paid (company balance; a card refund goes to the card). */
    private void refund(Order o, long cents) {
        o.refund += cents;
        Account a = account(o.companyId);
        if (o.payType == 6 && a != null) a.balance += cents;
    }

    private Object cancelOrder(Req r) {
        Object x = myOrder(r);
        if (!(x instanceof Order)) return x;
        Order o = (Order) x;
        if (o.status == 1) {
            o.status = 3;
        } else if (o.status == 2 && o.deliveryStatus == 0) {
            refund(o, o.total());
            o.status = 3;
        } else {
            return refused(400, "订单不能取消");
        }
        return body(null);
    }

    private Object confirmOrder(Req r) {
        Object x = myOrder(r);
        if (!(x instanceof Order)) return x;
        Order o = (Order) x;
        if (o.status != 2 || o.deliveryStatus != 3) return refused(400, "订单还不能确认");
        o.status = 5;
        return body(null);
    }

    // ---- test hooks ----

    /** A truck is sent to a paid order. */
    JsonObject dispatch(String orderId, String name, String mobile, String carNumber) {
        synchronized (store) {
            Order o = order(orderId);
            if (o == null) return refused(404, "订单不存在");
            if (o.status != 2 || o.deliveryStatus != 0) return refused(400, "订单不能派车");
            o.deliveryName = name;
            o.deliveryMobile = mobile;
            o.deliveryCarNumber = carNumber;
            o.deliveryStatus = 1;
            return body(null);
        }
    }

    /** The truck is at the address. */
    JsonObject arrive(String orderId, String distance) {
        synchronized (store) {
            Order o = order(orderId);
            if (o == null) return refused(404, "订单不存在");
            if (o.status != 2 || o.deliveryStatus != 1) return refused(400, "订单没有在配送");
            o.deliveryStatus = 2;
            o.deliveryTime = Store.time(System.currentTimeMillis());
            o.distance = distance.isEmpty() ? "" : distance + "km";
            return body(null);
        }
    }

    /** The courier fills up to the litres ordered; the rest is refunded. */
    JsonObject fill(String orderId, double volume) {
        synchronized (store) {
            Order o = order(orderId);
            if (o == null) return refused(404, "订单不存在");
            if (o.status != 2 || o.deliveryStatus != 2) return refused(400, "送油车还没有到");
            if (volume <= 0) return refused(400, "加油量不正确");
            Fill f = new Fill();
            f.time = Store.time(System.currentTimeMillis());
            f.volume = round2(Math.min(volume, o.volume));
            f.remark = "送油上门加油";
            o.fills.add(f);
            double rest = Math.max(0, o.volume - o.filled());
            refund(o, Math.round(rest * (o.price + o.unitFee)));
            o.deliveryStatus = 3;
            o.reckonTime = Store.time(System.currentTimeMillis() + CONFIRM_HOURS * 3600_000L);
            return body(null);
        }
    }

    /** The user's company orders at a station without the app; returns the order id, null if refused. */
    String addOrder(String telephone, int gasId, int classify, int orderType, double quantity, int status) {
        synchronized (store) {
            User u = store.userByPhone(telephone);
            if (u == null || quantity <= 0) return null;
            FleetApi.Company c = company(u);
            Gas g = store.gas(gasId);
            Price p = price(g, classify);
            if (c == null || p == null) return null;
            Address a = null;
            for (Address x : addresses) if (x.uid == u.uid) a = x;
            Order o = newOrder(u, c, g, p, orderType, quantity, a);
            o.expectTime = deliveryDay() + " " + (seed.time_frames.isEmpty() ? "" : seed.time_frames.get(seed.time_frames.size() - 1));
            if (status == 2) {
                Account acc = account(c.id);
                if (acc == null || acc.balance < o.total()) return null;
                acc.balance -= o.total();
                paid(o, 6);
            } else {
                o.status = status;
            }
            orders.add(o);
            return o.orderId;
        }
    }

    /** The same seed file Store reads (-Drefuel.seed, else server/seed.json on the class path). */
    private static JsonObject seed() throws Exception {
        String file = System.getProperty("refuel.seed");
        InputStream in = file != null ? Files.newInputStream(Paths.get(file))
                : FirmApi.class.getClassLoader().getResourceAsStream("server/seed.json");
        if (in == null) throw new IllegalStateException("server/seed.json is not on the class path");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
