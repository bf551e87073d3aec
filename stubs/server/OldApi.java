// Stand-in for the app's server (not available here): the old-generation endpoints of sjy.com.refuel.network.ApiService.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.Store.Bank;
import server.Store.Car;
import server.Store.Charge;
import server.Store.Coupon;
import server.Store.Gas;
import server.Store.Receipt;
import server.Store.Trade;
import server.Store.Txn;
import server.Store.User;

/**
 * ApiService's endpoints: replies {"ret":0,...} (other ret = ErrorCode), snake_case models, money
 * in cents (strings *_str in yuan), PageResult without ret. Paths and parameter names are
 * ApiService's, typos included (trade/cacel, auth/rest_password).
 */
final class OldApi {

    private final Store store;
    private final Gson gson;

    OldApi(RefuelServer server) {
        this.store = server.store;
        this.gson = server.gson;
    }

    static void register(RefuelServer s) {
        OldApi a = new OldApi(s);
        // configuration and authentication (no token needed)
        s.route("conf/version", false, a::version);
        s.route("auth/by_password", false, a::loginByPassword);
        s.route("auth/by_telephone", false, a::loginByTelephone);
        s.route("auth/get_telephone_code", false, a::telephoneCode);
        s.route("auth/rest_password", false, a::resetPassword);
        s.route("auth/logout", false, a::logout);
        // gas stations (no token needed)
        s.route("gas/list_area", false, a::listAreas);
        s.route("gas/nearby", false, a::nearby);
        s.route("gas/search", false, a::search);
        s.route("gas/detail", false, a::gasDetail);
        // user
        s.route("user/info", true, r -> obj(a.userVo(r.user)));
        s.route("user/update_password", true, a::updatePassword);
        s.route("user/update_device_token", true, r -> {
            r.user.device_token = r.s("device_token");
            return ret(0);
        });
        s.route("user/update_headimg", true, a::updateHeadimg);
        s.route("user/get_rule", true, a::userRule);
        s.route("user/list_car", true, a::listCars);
        s.route("user/add_car", true, a::addCar);
        s.route("user/delete_car", true, a::deleteCar);
        s.route("user/set_default_car", true, a::setDefaultCar);
        // trades
        s.route("trade/create", true, a::createTrade);
        s.route("trade/list", true, a::listTrades);
        s.route("trade/detail", true, a::tradeDetail);
        s.route("trade/cacel", true, a::cancelTrade);
        s.route("trade/update_coupon", true, a::updateCoupon);
        s.route("trade/confirm_pay", true, a::confirmPay);
        // payment, cards, balance, coupons, receipts
        s.route("pay/get_random", true, a::random);
        s.route("pay/list_bank", true, r -> a.items(r.user.banks));
        s.route("pay/check_bank_category", true, a::bankBin);
        s.route("pay/send_sms", true, a::sendSms);
        s.route("pay/vali_sms", true, r -> ret(a.store.checkSms(r.s("telephone"), r.s("code"), 101017, 101018)));
        s.route("pay/create", true, a::payCreate);
        s.route("pay/vali_create", true, a::valiCreate);
        s.route("pay/add_bank", true, a::addBank);
        s.route("pay/vali_add_bank", true, a::valiAddBank);
        s.route("pay/delete_bank", true, a::deleteBank);
        s.route("pay/change_password", true, a::changePayPassword);
        s.route("pay/find_password", true, a::findPayPassword);
        s.route("pay/verify_find_password", true, a::verifyFindPayPassword);
        s.route("pay/recharge", true, a::recharge);
        s.route("pay/vali_recharge", true, a::valiRecharge);
        s.route("pay/query_recharge_status", true, a::rechargeStatus);
        s.route("pay/list_recharge", true, a::listRecharges);
        s.route("pay/list_coupon", true, a::listCoupons);
        s.route("pay/list_receipt", true, r -> a.items(r.user.receipts));
        s.route("pay/edit_receipt", true, a::editReceipt);
    }

    // ---- reply shapes ----

    /** Ret: {"ret":code,"msg":...}. */
    static JsonObject ret(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", code);
        o.addProperty("msg", code == 0 ? "success" : code == 108888 ? "sms code sent" : "error");
        return o;
    }

    /** RetObj: {"ret":0,"data":...}. */
    static JsonObject obj(JsonElement data) {
        JsonObject o = ret(0);
        o.add("data", data);
        return o;
    }

    /** RetArray: {"ret":0,"items":[...]}. */
    private JsonObject items(List<?> list) {
        JsonObject o = ret(0);
        o.add("items", gson.toJsonTree(list));
        return o;
    }

    private JsonObject tree(Object o) {
        return gson.toJsonTree(o).getAsJsonObject();
    }

    /** UserVo, with the new generation's names for the same user beside the old ones. */
    JsonObject userVo(User u) {
        JsonObject v = tree(u);
        int coupons = 0;
        store.expireCoupons(u);
        for (Coupon c : u.coupons) if (c.status == 0) coupons++;
        boolean company = false;
        for (Car c : u.cars) company |= c.company_id != 0;
        v.addProperty("balance_str", Store.yuan(u.balance));
        v.addProperty("inner_balance_str", Store.yuan(u.inner_balance));
        v.addProperty("num_bank", u.banks.size());
        v.addProperty("num_car", u.cars.size());
        v.addProperty("num_coupon", coupons);
        v.addProperty("password_status", u.password != null ? 1 : 0);
        v.addProperty("pay_password_status", u.pay_password != null ? 1 : 0);
        v.addProperty("price_refuel_str", Store.yuan(u.spent));
        v.addProperty("mobile", u.telephone);
        v.addProperty("accessToken", u.token);
        v.addProperty("accessKey", u.token);
        v.addProperty("nickName", u.realname.isEmpty() ? u.telephone : u.realname);
        v.addProperty("realName", u.realname);
        v.addProperty("authState", u.status == 2 ? 2 : 0);
        v.addProperty("innerBalance", u.inner_balance / 100.0);
        v.addProperty("point", u.points);
        v.addProperty("carNum", u.cars.size());
        v.addProperty("bankCardNum", u.banks.size());
        v.addProperty("company", company ? 1 : 0);
        v.addProperty("limitType", u.limit_status);
        v.addProperty("avatarPath", u.headimg);
        v.addProperty("title", "");
        v.addProperty("expireTime", "0");
        v.addProperty("oilCard", false);
        v.addProperty("idCard", u.rule_number != null ? u.rule_number : "");
        return v;
    }

    private JsonObject loginReply(User u) {
        store.login(u);
        JsonObject o = ret(0);
        o.addProperty("code", 200);
        o.addProperty("session_token", u.token);
        o.add("data", userVo(u));
        return o;
    }

    private JsonObject carVo(Car c) {
        JsonObject v = tree(c);
        v.addProperty("balance_str", Store.yuan(c.balance));
        return v;
    }

    private JsonObject gasVo(Gas g, double lat, double lon) {
        JsonObject v = tree(g);
        v.addProperty("gap", lat == 0 && lon == 0 ? "" : gap(distance(g, lat, lon)));
        return v;
    }

    JsonObject tradeVo(Trade t) {
        JsonObject v = tree(t);
        v.addProperty("total_money", Store.yuan(t.money));
        v.addProperty("total_money_str", Store.yuan(t.money));
        v.addProperty("save_money_str", Store.yuan(t.save_money));
        v.addProperty("coupon_money", Store.yuan(t.coupon_money));
        v.addProperty("coupon_money_str", Store.yuan(t.coupon_money));
        v.addProperty("total_price_str", Store.yuan(t.total_price));
        User u = store.users.get(t.uid);
        Car c = store.car(u, t.car_id);
        v.addProperty("balance_str", Store.yuan(c != null && c.company_id != 0 ? c.balance : u.balance));
        return v;
    }

    // ---- configuration and authentication ----

    private Object version(Req r) {
        JsonObject v = new JsonObject();
        v.addProperty("created", Store.now());
        v.addProperty("creator", 0);
        v.addProperty("url", r.base() + "res/app/refuel.apk");
        v.addProperty("version_id", store.versionId);
        return obj(v);
    }

    private Object loginByPassword(Req r) {
        User u = store.userByPhone(r.s("telephone"));
        if (u == null || u.password == null || !u.password.equals(r.s("password"))) return ret(1003);
        return loginReply(u);
    }

    /** Registers with an SMS code (an already registered phone is simply logged in). */
    private Object loginByTelephone(Req r) {
        String phone = r.s("telephone");
        int err = store.checkSms(phone, r.s("code"), 1002, 1002);
        if (err != 0) return ret(err);
        User u = store.userByPhone(phone);
        if (u == null) {
            if (!r.has("password")) return ret(403);
            u = new User();
            u.uid = store.nextId();
            u.telephone = phone;
            u.password = r.s("password");
            store.users.put(u.uid, u);
            if (r.s("invite_uid").matches("\\d+") && store.users.containsKey(Integer.parseInt(r.s("invite_uid")))) {
                // UserCouponEnum.INVITE: 邀请注册, spend 150 get 10 off
                Coupon c = new Coupon();
                c.coupon_id = store.nextId();
                c.uid = u.uid;
                c.coupon_category = 1;
                c.coupon_name = "邀请注册";
                c.coupon_desc = "加油满150减10";
                c.coupon_limit = 15000;
                c.coupon_value = 1000;
                c.fid = Integer.parseInt(r.s("invite_uid"));
                c.start_time = Store.time(System.currentTimeMillis());
                c.expire_time = Store.time(System.currentTimeMillis() + 45 * 86400_000L);
                u.coupons.add(c);
            }
        }
        return loginReply(u);
    }

    private Object telephoneCode(Req r) {
        String phone = r.s("telephone");
        if (!phone.matches("1\\d{10}")) return ret(403);
        if (store.sentRecently(phone)) return ret(1001);
        store.sendSms(phone);
        return ret(0);
    }

    private Object resetPassword(Req r) {
        User u = store.userByPhone(r.s("telephone"));
        if (u == null) return ret(1003);
        int err = store.checkSms(u.telephone, r.s("code"), 1002, 1002);
        if (err != 0) return ret(err);
        if (!r.has("password")) return ret(403);
        u.password = r.s("password");
        return ret(0);
    }

    private Object logout(Req r) {
        store.logout(r.token());
        return ret(0);
    }

    // ---- gas stations ----

    static double distance(Gas g, double lat, double lon) {
        double dLat = Math.toRadians(g.latitude - lat), dLon = Math.toRadians(g.longitude - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(g.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String gap(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", km);
    }

    /** Stations nearest first (in seed order when no position is known). */
    private List<Gas> byDistance(List<Gas> list, double lat, double lon) {
        List<Gas> l = new ArrayList<>(list);
        if (lat != 0 || lon != 0) l.sort((a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
        return l;
    }

    private static String city(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private Object listAreas(Req r) {
        Set<String> names = new LinkedHashSet<>();
        for (Gas g : store.stations) names.add(g.city);
        JsonArray a = new JsonArray();
        for (String n : names) {
            JsonObject c = new JsonObject();
            c.addProperty("name", n);
            a.add(c);
        }
        JsonObject o = ret(0);
        o.add("items", a);
        return o;
    }

    private Object nearby(Req r) {
        double lat = r.d("latitude", 0), lon = r.d("longitude", 0);
        JsonArray a = new JsonArray();
        for (Gas g : byDistance(store.stations, lat, lon)) a.add(gasVo(g, lat, lon));
        JsonObject o = ret(0);
        o.add("items", a);
        return o;
    }

    /** Filters by city (when it names a known city) and keyword (name or address); nearest first. */
    private Object search(Req r) {
        double lat = r.d("latitude", 0), lon = r.d("longitude", 0);
        String city = city(r.s("city_name").trim()), kw = r.s("keyword").trim();
        boolean knownCity = false;
        for (Gas g : store.stations) knownCity |= city(g.city).equals(city);
        List<Gas> found = new ArrayList<>();
        for (Gas g : store.stations) {
            if (knownCity && !city(g.city).equals(city)) continue;
            if (!kw.isEmpty() && !g.name.contains(kw) && !g.address.contains(kw)) continue;
            found.add(g);
        }
        return Store.page(byDistance(found, lat, lon), r.i("page", 1), g -> gasVo((Gas) g, lat, lon));
    }

    private Object gasDetail(Req r) {
        Gas g = store.gas(r.i("gas_id", 0));
        return g == null ? ret(404) : obj(gasVo(g, r.d("latitude", 0), r.d("longitude", 0)));
    }

    // ---- user ----

    private Object updatePassword(Req r) {
        if (!r.user.password.equals(r.s("old_password"))) return ret(1003);
        if (!r.has("new_password")) return ret(403);
        r.user.password = r.s("new_password");
        return ret(0);
    }

    private Object updateHeadimg(Req r) {
        Req.Part p = r.files.get("headimg_file");
        if (p == null || p.data.length == 0) return ret(403);
        String ext = p.filename != null && p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : ".png";
        String name = r.user.uid + "_" + System.currentTimeMillis() + ext;
        store.headimgs.put(name, p);
        r.user.headimg = name;
        JsonObject o = ret(0);
        o.addProperty("headimg", name);
        return o;
    }

    private Object userRule(Req r) {
        User u = r.user;
        if (u.status != 2) return ret(404);
        JsonObject v = new JsonObject();
        v.addProperty("license_img", "");
        v.addProperty("license_status", 0);
        v.addProperty("realname", u.realname);
        v.addProperty("rule_img1", "");
        v.addProperty("rule_img2", "");
        v.addProperty("rule_number", u.rule_number);
        v.addProperty("rule_status", 1);
        v.addProperty("uid", u.uid);
        return obj(v);
    }

    private Object listCars(Req r) {
        JsonArray a = new JsonArray();
        for (Car c : r.user.cars) a.add(carVo(c));
        JsonObject o = ret(0);
        o.add("items", a);
        return o;
    }

    private Object addCar(Req r) {
        String number = r.s("car_number").trim().toUpperCase();
        if (!number.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) return ret(2011);
        for (User u : store.users.values()) {
            for (Car c : u.cars) if (c.car_number.equals(number)) return ret(2011);
        }
        Car c = new Car();
        c.car_id = store.nextId();
        c.uid = r.user.uid;
        c.car_number = number;
        c.color_id = r.i("color_id", 0);
        c.created = Store.now();
        c.top_status = r.user.cars.isEmpty() ? 1 : 0;
        r.user.cars.add(c);
        return ret(0);
    }

    private Object deleteCar(Req r) {
        Car c = store.car(r.user, r.i("car_id", 0));
        if (c == null) return ret(404);
        if (c.company_id != 0) return ret(2010);
        r.user.cars.remove(c);
        if (c.top_status == 1 && !r.user.cars.isEmpty()) r.user.cars.get(0).top_status = 1;
        return ret(0);
    }

    private Object setDefaultCar(Req r) {
        Car c = store.car(r.user, r.i("car_id", 0));
        if (c == null) return ret(404);
        for (Car x : r.user.cars) x.top_status = x == c ? 1 : 0;
        return ret(0);
    }

    // ---- trades ----

    private Object createTrade(Req r) {
        Car c = store.car(r.user, r.i("car_id", 0));
        if (c == null) return ret(3002);
        Gas g = store.gas(r.i("gas_id", 0));
        if (g == null) return ret(404);
        if (c.company_id != 0 && !g.company_ids.contains(c.company_id)) return ret(3003);
        Trade t = new Trade();
        t.order_id = store.nextOrderId();
        t.uid = r.user.uid;
        t.creator = r.user.uid;
        t.nickname = r.user.realname.isEmpty() ? r.user.telephone : r.user.realname;
        t.car_id = c.car_id;
        t.car_number = c.car_number;
        t.company_id = c.company_id;
        t.company_name = c.company_name;
        t.category = c.company_id != 0 && c.limit_status != 0 ? 1 : 0;
        t.gas_id = g.gas_id;
        t.gas_name = g.name;
        t.gas_number = g.gas_number;
        t.created = Store.now();
        t.price_data = new Store.Price();       // filled by the station (station/fill)
        t.price_data.gas_id = g.gas_id;
        t.price_data.name = "";
        store.trades.add(t);
        JsonObject o = ret(0);
        o.addProperty("order_id", t.order_id);
        return o;
    }

    /** Money of a filled trade: station total, platform (or agreement) price, coupon. */
    static void price(Trade t) {
        Store.Price p = t.price_data;
        t.money = Math.round(p.market_price * t.volume);
        int unit = t.company_id != 0 && p.price != 0 ? p.price : p.site_price != 0 ? p.site_price : p.market_price;
        int payable = Math.round(unit * t.volume);
        t.save_money = t.money - payable;
        t.total_price = Math.max(0, payable - t.coupon_money);
    }

    private Object listTrades(Req r) {
        int status = r.i("status", -1);
        List<Trade> mine = new ArrayList<>();
        for (Trade t : store.trades) if (t.uid == r.user.uid && (status == -1 || t.status == status)) mine.add(t);
        Collections.reverse(mine);
        return Store.page(mine, r.i("page", 1), t -> tradeVo((Trade) t));
    }

    /** The user's trade, or the error reply as an Integer. */
    private Object myTrade(Req r) {
        Trade t = store.trade(r.s("order_id"));
        if (t == null) return 3006;
        if (t.uid != r.user.uid) return 3005;
        return t;
    }

    private Object tradeDetail(Req r) {
        Object t = myTrade(r);
        return t instanceof Integer ? ret((Integer) t) : obj(tradeVo((Trade) t));
    }

    private Object cancelTrade(Req r) {
        Object o = myTrade(r);
        if (o instanceof Integer) return ret((Integer) o);
        Trade t = (Trade) o;
        if (t.status != 0) return ret(3006);
        t.status = 3;
        releaseCoupon(t);
        return ret(0);
    }

    private void releaseCoupon(Trade t) {
        Coupon c = store.coupon(store.users.get(t.uid), t.coupon_id);
        if (c != null && c.status == 0 && t.order_id.equals(c.order_id)) c.order_id = "";
    }

    private static boolean payable(Trade t) {
        return t.status == 1 || t.status == 4;
    }

    /** Attaches a coupon (coupon_id 0 removes it) and recomputes the amount payable. */
    private Object updateCoupon(Req r) {
        Object o = myTrade(r);
        if (o instanceof Integer) return ret((Integer) o);
        Trade t = (Trade) o;
        if (!payable(t)) return ret(3004);
        int id = r.i("coupon_id", 0);
        if (id == 0) {
            releaseCoupon(t);
            t.coupon_id = 0;
            t.coupon_money = 0;
            price(t);
            return ret(0);
        }
        if (t.company_id != 0 && t.price_data.price != 0) return ret(403);   // agreement price: no coupons
        store.expireCoupons(r.user);
        Coupon c = store.coupon(r.user, id);
        if (c == null || c.status != 0) return ret(404);
        Trade holder = c.order_id.isEmpty() ? null : store.trade(c.order_id);
        if (holder != null && holder != t && payable(holder)) return ret(404);
        t.coupon_money = 0;
        price(t);
        if (t.total_price < c.coupon_limit) return ret(404);
        releaseCoupon(t);
        c.order_id = t.order_id;
        t.coupon_id = c.coupon_id;
        t.coupon_money = c.coupon_value;
        price(t);
        return ret(0);
    }

    /** 0 if the request's random_key + password ciphertext decrypt to the user's pay password. */
    private int checkPayPassword(User u, Req r) {
        if (u.pay_password == null) return 2003;
        String value = store.randomValue(r.s("random_key"));
        if (value == null) return 101013;
        return u.pay_password.equals(Store.decrypt(value, r.s("password"))) ? 0 : 2002;
    }

    private Bank bank(User u, int id) {
        for (Bank b : u.banks) if (b.id == id) return b;
        return null;
    }

    private Object confirmPay(Req r) {
        Object o = myTrade(r);
        if (o instanceof Integer) return ret((Integer) o);
        Trade t = (Trade) o;
        User u = r.user;
        if (!payable(t)) return ret(3004);
        int type = r.i("pay_type", 0);
        JsonObject reply;
        switch (type) {
            case 1: {                           // company car quota
                Car c = store.car(u, t.car_id);
                if (c == null || c.company_id == 0 || c.limit_status == 0) return ret(3002);
                int need = c.limit_status == 1 ? Math.round(t.volume * 100) : t.total_price;
                if (c.balance < need) return ret(3007);
                c.balance -= need;
                paid(t, 1);
                reply = ret(0);
                break;
            }
            case 5: {                           // balance, with the pay password
                int err = checkPayPassword(u, r);
                if (err != 0) return ret(err);
                if (u.balance < t.total_price) return ret(3011);
                u.balance -= t.total_price;
                paid(t, 1);
                reply = ret(0);
                break;
            }
            case 4: {                           // bank card: SMS confirmation, then pay/vali_recharge
                int err = checkPayPassword(u, r);
                if (err != 0) return ret(err);
                Bank b = bank(u, r.i("bank_id", 0));
                if (b == null) return ret(404);
                Txn x = store.newTxn(Store.K_TRADE, u, u.telephone);
                x.order_id = t.order_id;
                x.bank = b;
                x.code = store.sendSms(x.phone);
                reply = ret(108888);
                reply.addProperty("txn_seqno", x.txn_seqno);
                break;
            }
            case 2:
            case 3: {                           // Alipay / WeChat: unpaid until test/pay_notify
                Txn x = store.newTxn(Store.K_ONLINE_TRADE, u, u.telephone);
                x.order_id = t.order_id;
                x.pay_type = type;
                x.amount = t.total_price;
                reply = ret(0);
                reply.addProperty("payload", payload(x));
                reply.addProperty("txn_seqno", x.txn_seqno);
                break;
            }
            default:
                return ret(403);
        }
        reply.addProperty("type", type);
        return reply;
    }

    /** The order string an Alipay/WeChat SDK would be started with. */
    private String payload(Txn x) {
        JsonObject p = new JsonObject();
        if (x.pay_type == 2) {
            // Here the Alipay order string is an unsigned query holding only the transaction
            // number and the yuan amount. A real Alipay app-pay order string also carries the app
            // id, the method and an RSA signature, so the Alipay SDK would not accept this one.
            p.addProperty("prepay_id", "out_trade_no=" + x.txn_seqno + "&total_amount=" + Store.yuan(x.amount));
        } else {
            p.addProperty("appid", "local");
            p.addProperty("noncestr", store.randomHex(8));
            p.addProperty("package", "Sign=WXPay");
            p.addProperty("partnerid", "local");
            p.addProperty("prepayid", x.txn_seqno);
            // The appid, partnerid and sign fields are fixed text or random hex, not a merchant's
            // registered ids and a signature computed over the other fields with the merchant key,
            // as WeChat Pay requires. WeChat's SDK would therefore reject this request.
            p.addProperty("sign", store.randomHex(16));
            p.addProperty("timestamp", String.valueOf(Store.now()));
        }
        return p.toString();
    }

    private void paid(Trade t, int payType) {
        User u = store.users.get(t.uid);
        t.status = 2;
        t.pay_type = payType;
        Coupon c = store.coupon(u, t.coupon_id);
        if (c != null) {
            c.status = 1;
            c.order_id = t.order_id;
            c.use_time_str = Store.time(System.currentTimeMillis());
        }
        u.num_refuel++;
        u.sum_refuel += t.volume;
        u.spent += t.total_price;
        Car car = store.car(u, t.car_id);
        if (car != null) car.num_refuel++;
        Gas g = store.gas(t.gas_id);
        if (g != null) g.num_refuel++;
    }

    /** Completes a pending payment (after its SMS code or payment notice); 0 or an error code. */
    int complete(Txn x) {
        User u = store.users.get(x.uid);
        if (x.kind.equals(Store.K_TRADE) || x.kind.equals(Store.K_ONLINE_TRADE)) {
            Trade t = store.trade(x.order_id);
            if (!payable(t)) return 3004;
            paid(t, x.kind.equals(Store.K_TRADE) ? 4 : x.pay_type);
        } else {
            Charge c = null;
            for (Charge y : u.charges) if (y.order_id.equals(x.txn_seqno)) c = y;
            if (c == null) {
                c = charge(u, x);
            }
            c.status = 1;
            u.balance += x.amount;
        }
        store.txns.remove(x.txn_seqno);
        return 0;
    }

    private Charge charge(User u, Txn x) {
        Charge c = new Charge();
        c.cny = x.amount;
        c.at = System.currentTimeMillis();
        c.created = Store.time(c.at);
        c.order_id = x.txn_seqno;
        c.title = x.pay_type == 2 ? "支付宝充值" : x.pay_type == 3 ? "微信充值" : "银行卡充值";
        u.charges.add(c);
        return c;
    }

    // ---- pay passwords, cards ----

    private Object random(Req r) {
        String[] kv = store.newRandom();
        JsonObject o = ret(0);
        o.addProperty("license", "refuel-local-" + r.s("pkg_name"));
        o.addProperty("map_arr", "");
        o.addProperty("random_key", kv[0]);
        o.addProperty("random_value", kv[1]);
        o.addProperty("rsa_public_content", store.rsaPublic);
        o.addProperty("randomKey", kv[0]);
        o.addProperty("randomValue", kv[1]);
        o.addProperty("rasPublic", store.rsaPublic);
        return o;
    }

    private Object bankBin(Req r) {
        Store.Bin b = store.bin(r.s("bank_number"));
        JsonObject o = ret(b == null ? 101024 : 0);
        o.addProperty("ret_code", b == null ? "101024" : "0000");
        o.addProperty("bank_name", b == null ? "" : b.bank_name);
        o.addProperty("card_type", b == null ? "" : b.card_type);
        o.addProperty("bank_code", b == null ? "" : b.bank_code);
        o.addProperty("headimg", b == null ? "" : b.bank_code);
        return o;
    }

    private Object sendSms(Req r) {
        String phone = r.s("telephone");
        if (!phone.matches("1\\d{10}")) return ret(403);
        if (store.sentRecently(phone)) return ret(1001);
        store.sendSms(phone);
        return ret(0);
    }

    /** 0 if the code is the one sent for the transaction and still valid. */
    private static int checkTxnCode(Txn x, String code) {
        if (!x.code.equals(code)) return 101017;
        return System.currentTimeMillis() - x.created > Store.SMS_VALID_SECONDS * 1000L ? 101018 : 0;
    }

    private Txn myTxn(Req r, String kind) {
        Txn x = store.txns.get(r.s("txn_seqno"));
        return x != null && x.uid == r.user.uid && x.kind.equals(kind) ? x : null;
    }

    private boolean hasCard(String number) {
        for (User u : store.users.values()) for (Bank b : u.banks) if (b.bank_number.equals(number)) return true;
        return false;
    }

    /** Real-name verification with a debit card: pending until pay/vali_create. */
    private Object payCreate(Req r) {
        if (!r.has("realname") || !r.s("rule_number").matches("\\d{17}[\\dXx]")) return ret(101023);
        String phone = r.s("telephone");
        if (!phone.matches("1\\d{10}")) return ret(101023);
        Bank b = new Bank();
        b.bank_number = r.s("bank_number");
        if (!store.fillBank(b, r.user.uid) || b.bank_category == 3 || hasCard(b.bank_number)) return ret(101024);
        Txn x = store.newTxn(Store.K_CREATE, r.user, phone);
        x.bank = b;
        x.realname = r.s("realname");
        x.rule_number = r.s("rule_number").toUpperCase();
        x.id_exp = r.s("id_exp");
        x.code = store.sendSms(phone);
        String[] kv = store.newRandom();
        JsonObject o = ret(0);
        o.addProperty("random_key", kv[0]);
        o.addProperty("random_value", kv[1]);
        o.addProperty("rsa_public_content", store.rsaPublic);
        o.addProperty("txn_seqno", x.txn_seqno);
        return o;
    }

    private Object valiCreate(Req r) {
        Txn x = myTxn(r, Store.K_CREATE);
        if (x == null) return ret(404);
        int err = checkTxnCode(x, r.s("code"));
        if (err != 0) return ret(err);
        String value = store.randomValue(r.s("random_key"));
        if (value == null) return ret(101013);
        String password = Store.decrypt(value, r.s("password"));
        if (password == null || password.isEmpty()) return ret(101016);
        User u = r.user;
        u.pay_password = password;
        u.status = 2;
        u.realname = x.realname;
        u.rule_number = x.rule_number;
        u.id_exp = x.id_exp;
        if (!hasCard(x.bank.bank_number)) u.banks.add(x.bank);
        store.txns.remove(x.txn_seqno);
        return ret(0);
    }

    private Object addBank(Req r) {
        int err = checkPayPassword(r.user, r);
        if (err != 0) return ret(err);
        Bank b = new Bank();
        b.bank_number = r.s("bank_number");
        if (!store.fillBank(b, r.user.uid)) return ret(101024);
        if (hasCard(b.bank_number)) return ret(101025);
        String phone = r.s("telephone").matches("1\\d{10}") ? r.s("telephone") : r.user.telephone;
        Txn x = store.newTxn(Store.K_ADD_BANK, r.user, phone);
        x.bank = b;
        x.code = store.sendSms(phone);
        JsonObject o = ret(0);
        o.addProperty("txn_seqno", x.txn_seqno);
        return o;
    }

    private Object valiAddBank(Req r) {
        Txn x = myTxn(r, Store.K_ADD_BANK);
        if (x == null) return ret(404);
        int err = checkTxnCode(x, r.s("code"));
        if (err != 0) return ret(err);
        if (hasCard(x.bank.bank_number)) return ret(101025);
        r.user.banks.add(x.bank);
        store.txns.remove(x.txn_seqno);
        return ret(0);
    }

    private Object deleteBank(Req r) {
        int err = checkPayPassword(r.user, r);
        if (err != 0) return ret(err);
        Bank b = bank(r.user, r.i("bank_id", 0));
        if (b == null) return ret(404);
        r.user.banks.remove(b);
        return ret(0);
    }

    private Object changePayPassword(Req r) {
        User u = r.user;
        if (u.pay_password == null) return ret(2003);
        String value = store.randomValue(r.s("random_key"));
        if (value == null) return ret(101013);
        if (!u.pay_password.equals(Store.decrypt(value, r.s("password")))) return ret(2002);
        String next = Store.decrypt(value, r.s("password_new"));
        if (next == null || next.isEmpty()) return ret(101016);
        u.pay_password = next;
        return ret(0);
    }

    private Object findPayPassword(Req r) {
        User u = r.user;
        store.sendSms(u.telephone);
        JsonObject o = ret(0);
        o.addProperty("bank_number", u.banks.isEmpty() ? "" : u.banks.get(0).bank_number);
        o.addProperty("reg_telephone", u.telephone);
        return o;
    }

    private Object verifyFindPayPassword(Req r) {
        User u = r.user;
        int err = store.checkSms(u.telephone, r.s("verify_code"), 101017, 101018);
        if (err != 0) return ret(err);
        String value = store.randomValue(r.s("random_key"));
        if (value == null) return ret(101013);
        String password = Store.decrypt(value, r.s("password"));
        if (password == null || password.isEmpty()) return ret(101016);
        u.pay_password = password;
        return ret(0);
    }

    // ---- balance ----

    /** Recharge: bank card -> 108888 + SMS (pay/vali_recharge); Alipay(2)/WeChat(3) -> payload, unpaid until notified. */
    private Object recharge(Req r) {
        User u = r.user;
        int amount = r.i("amount", 0), type = r.i("pay_type", 0);
        if (amount <= 0) return ret(403);
        int err = checkPayPassword(u, r);
        if (err != 0) return ret(err);
        JsonObject o;
        if (type == 2 || type == 3) {
            Txn x = store.newTxn(Store.K_ONLINE_RECHARGE, u, u.telephone);
            x.amount = amount;
            x.pay_type = type;
            charge(u, x);
            o = ret(0);
            o.addProperty("payload", payload(x));
            o.addProperty("txn_seqno", x.txn_seqno);
        } else {
            Bank b = bank(u, r.i("bank_id", 0));
            if (b == null) return ret(404);
            Txn x = store.newTxn(Store.K_RECHARGE, u, u.telephone);
            x.amount = amount;
            x.pay_type = 4;
            x.bank = b;
            x.code = store.sendSms(x.phone);
            o = ret(108888);
            o.addProperty("txn_seqno", x.txn_seqno);
        }
        o.addProperty("balance", u.balance);
        return o;
    }

    /** Completes a bank-card recharge or a bank-card trade payment with its SMS code. */
    private Object valiRecharge(Req r) {
        Txn x = myTxn(r, Store.K_RECHARGE);
        if (x == null) x = myTxn(r, Store.K_TRADE);
        if (x == null) return ret(404);
        int err = checkTxnCode(x, r.s("code"));
        if (err == 0) err = complete(x);
        JsonObject o = ret(err);
        o.addProperty("balance", r.user.balance);
        o.addProperty("txn_seqno", x.txn_seqno);
        return o;
    }

    private Object rechargeStatus(Req r) {
        String id = r.s("order_id");
        JsonObject v = new JsonObject();
        v.addProperty("order_id", id);
        for (Charge c : r.user.charges) {
            if (c.order_id.equals(id)) {
                v.addProperty("status", c.status);
                v.addProperty("flag", c.status == 1);
                return obj(v);
            }
        }
        Trade t = store.trade(id);
        if (t == null || t.uid != r.user.uid) return ret(404);
        v.addProperty("status", t.status);
        v.addProperty("flag", t.status == 2);
        return obj(v);
    }

    /** Recharges of a month (month 0 = the whole year), newest first, with the month's and year's paid totals. */
    private Object listRecharges(Req r) {
        Calendar now = Calendar.getInstance();
        int year = r.i("year", 0), month = r.i("month", 0);
        if (year <= 0) year = now.get(Calendar.YEAR);
        List<Charge> list = new ArrayList<>();
        int totalMonth = 0, totalYear = 0;
        Calendar at = Calendar.getInstance();
        for (Charge c : r.user.charges) {
            at.setTimeInMillis(c.at);
            if (at.get(Calendar.YEAR) != year) continue;
            boolean inMonth = at.get(Calendar.MONTH) + 1 == month;
            if (c.status == 1) {
                totalYear += c.cny;
                if (inMonth) totalMonth += c.cny;
            }
            if (month <= 0 || inMonth) list.add(c);
        }
        Collections.reverse(list);
        JsonObject page = Store.page(list, r.i("page", 1), gson::toJsonTree);
        page.addProperty("total_month", totalMonth);
        page.addProperty("total_year", totalYear);
        return page;
    }

    /** status 0 unused, 1 used, 2 expired; with the three counts (CouponPageResult). */
    private Object listCoupons(Req r) {
        User u = r.user;
        store.expireCoupons(u);
        int status = r.i("status", 0);
        int[] counts = new int[3];
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : u.coupons) {
            if (c.status >= 0 && c.status < 3) counts[c.status]++;
            if (c.status == status) list.add(c);
        }
        JsonObject page = Store.page(list, r.i("page", 1), gson::toJsonTree);
        page.addProperty("num_unused", counts[0]);
        page.addProperty("num_used", counts[1]);
        page.addProperty("num_expire", counts[2]);
        page.addProperty("status", status);
        return page;
    }

    /** id 0 (or none) creates, else updates; parameters left out keep their value; top_status 1 is exclusive. */
    private Object editReceipt(Req r) {
        User u = r.user;
        int id = r.i("id", 0);
        Receipt e = null;
        if (id != 0) {
            for (Receipt x : u.receipts) if (x.id == id) e = x;
            if (e == null) return ret(404);
        } else {
            if (!r.has("name")) return ret(403);
            e = new Receipt();
            e.id = store.nextId();
            e.name = e.rule_number = e.bank_name = e.bank_number = e.telephone = e.address = "";
            e.category = 1;
            u.receipts.add(e);
        }
        if (r.params.containsKey("name")) e.name = r.s("name");
        if (r.params.containsKey("category")) e.category = r.i("category", 1);
        if (r.params.containsKey("rule_number")) e.rule_number = r.s("rule_number");
        if (r.params.containsKey("bank_name")) e.bank_name = r.s("bank_name");
        if (r.params.containsKey("bank_number")) e.bank_number = r.s("bank_number");
        if (r.params.containsKey("telephone")) e.telephone = r.s("telephone");
        if (r.params.containsKey("address")) e.address = r.s("address");
        if (r.params.containsKey("top_status")) e.top_status = r.i("top_status", 0);
        if (e.top_status == 1) for (Receipt x : u.receipts) if (x != e) x.top_status = 0;
        return ret(0);
    }
}
