// Stand-in for the app's server (not available here): the fleet and oil-trade endpoints (syc.com.fleet, syc.com.oiltrade).
package server;

import static server.RefuelServer.body;
import static server.RefuelServer.resp;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store.Car;
import server.Store.User;

/**
 * New-generation replies {"code":200,"msg":"success","data":...} (com.common.model.vo.RespBody); other codes
 * carry the reason in msg. Names are the app's camelCase models (MotorCadeBean, CarBean, DriverBean, AddCarBean,
 * AddDriver, RetRow {rows, total, pageSize = page count}, RetList {data}, RetImg {path}).
 *
 * <p>State: companies (seed "fleet.companies"), each with a manager (a user) and motorcades; a motorcade holds cars
 * and drivers, each with an internal quota (limitType 1 = litres, 2 = money; kept in hundredths, shown as
 * litres/yuan). A seeded car whose plate is a company car of a user (Store.Car with this company_id) shares that
 * car's quota, so what is allotted here is what the driver's app spends; a driver is a user (Store.User, created
 * without a password when the phone is new) and the driver's quota is the user's inner_balance/limit_status.
 * Only the manager of a company sees and changes it (fleet/* need the session token). Allotments are logged.
 * Oil trade: enterprises with commodities (seed "oiltrade.enterprises"), readable without logging in.
 *
 * <p>Endpoints: fleet/motorcade/list, fleet/car/list|detail|add|edit, fleet/driver/list|detail|add|edit,
 * fleet/upload (multipart "file"; served back under res/headimg/big/), fleet/property/list, fleet/allot,
 * oiltrade/commodity/list. No test hooks. Other modules reach the companies with
 * {@code server.fleet.companiesOf(user)}.
 */
final class FleetApi {

    static final class Company {
        int id;
        String name;
        int category;
        int manager_uid;
        List<Motorcade> motorcades = new ArrayList<>();
        List<Allot> allots = new ArrayList<>();
    }

    static final class Motorcade {
        int id;
        String name;
        List<FleetCar> cars = new ArrayList<>();
        List<FleetDriver> drivers = new ArrayList<>();
    }

    /** AddCarBean's own fields; the quota lives in the linked Store.Car when there is one. */
    static final class FleetCar {
        int carId;
        String carNumber;
        String principal;
        int vehicleType;
        int property;
        Integer useProperty;
        String length;
        String width;
        String height;
        String loadValue;
        String brand;
        String vin;
        String vinNo;
        String possessor;
        String drivingLicense;
        String drivingLicenseBack;
        String registrationCertificate;
        String transportCertificate;
        int limitType;
        int balance;
        int state = 1;
        transient Car car;
    }

    /** A user in a motorcade: userType 1 leader, 2 driver. */
    static final class FleetDriver {
        int uid;
        String telephone;              // seed only: who the driver is
        String realname;               // seed only
        int limitType;                 // seed only
        int balance;                   // seed only
        int userType = 2;
        String idCard;
        String idCardFront;
        String idCardVerso;
        String drivingLicence;
        int state = 1;
    }

    static final class Allot {
        long time;
        int operator;
        int viewType;
        int id;
        int limitStatus;
        int amount;
        String remark;
    }

    static final class Property {
        int hiddenValue;
        String showValue;
    }

    static final class Enterprise {
        int id;
        String name;
        List<Commodity> commodities = new ArrayList<>();
    }

    static final class Commodity {
        int id;
        String name;
        int category;                  // 1 gasoline, 2 diesel
        int num;                       // stock, tonnes
    }

    private static final class Seed {
        List<Company> companies = new ArrayList<>();
        Map<String, List<Property>> properties = new LinkedHashMap<>();
    }

    private static final class TradeSeed {
        List<Enterprise> enterprises = new ArrayList<>();
    }

    private final Store store;
    private final Gson gson;
    final List<Company> companies;
    final Map<String, List<Property>> properties;
    final List<Enterprise> enterprises;

    private FleetApi(RefuelServer server) throws Exception {
        store = server.store;
        gson = server.gson;
        JsonObject seed = seed();
        Seed fleet = seed.has("fleet") ? gson.fromJson(seed.get("fleet"), Seed.class) : new Seed();
        TradeSeed trade = seed.has("oiltrade") ? gson.fromJson(seed.get("oiltrade"), TradeSeed.class) : new TradeSeed();
        companies = fleet.companies;
        properties = fleet.properties;
        enterprises = trade.enterprises;
        for (Company c : companies) {
            for (Motorcade m : c.motorcades) {
                for (FleetCar car : m.cars) {
                    car.carId = store.nextId();
                    car.car = companyCar(c.id, car.carNumber);
                }
                for (FleetDriver d : m.drivers) {
                    User u = store.userByPhone(d.telephone);
                    if (u == null) {
                        u = new User();
                        u.uid = store.nextId();
                        u.telephone = d.telephone;
                        u.realname = d.realname != null ? d.realname : "";
                        u.limit_status = d.limitType;
                        u.inner_balance = d.balance;
                        store.users.put(u.uid, u);
                    }
                    d.uid = u.uid;
                    d.telephone = null;
                    d.realname = null;
                }
            }
        }
    }

    static void register(RefuelServer s) throws Exception {
        FleetApi a = new FleetApi(s);
        s.fleet = a;
        s.route("fleet/motorcade/list", true, a::motorcades);
        s.route("fleet/car/list", true, a::cars);
        s.route("fleet/car/detail", true, a::carDetail);
        s.route("fleet/car/add", true, r -> a.saveCar(r, true));
        s.route("fleet/car/edit", true, r -> a.saveCar(r, false));
        s.route("fleet/driver/list", true, a::drivers);
        s.route("fleet/driver/detail", true, a::driverDetail);
        s.route("fleet/driver/add", true, r -> a.saveDriver(r, true));
        s.route("fleet/driver/edit", true, r -> a.saveDriver(r, false));
        s.route("fleet/upload", true, a::upload);
        s.route("fleet/property/list", true, a::propertyList);
        s.route("fleet/allot", true, a::allot);
        s.route("oiltrade/commodity/list", false, a::commodities);
    }

    /** The companies the user manages. */
    List<Company> companiesOf(User u) {
        List<Company> list = new ArrayList<>();
        for (Company c : companies) if (c.manager_uid == u.uid) list.add(c);
        return list;
    }

    // ---- reply shapes ----

    /** RetRow: {rows, total, pageSize} with pageSize = number of pages of `size` rows. */
    static JsonObject rows(List<? extends JsonElement> all, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        int start = Math.min((page - 1) * size, all.size()), end = Math.min(page * size, all.size());
        JsonArray rows = new JsonArray();
        for (JsonElement e : all.subList(start, end)) rows.add(e);
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.addProperty("total", all.size());
        o.addProperty("pageSize", (all.size() + size - 1) / size);
        return o;
    }

    /** An optional form field: null when left empty (the app then shows its empty row). */
    private static String opt(Req r, String name) {
        return r.has(name) ? r.s(name) : null;
    }

    private static boolean matches(String keyword, String... values) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        for (String v : values) if (v != null && v.contains(keyword.trim())) return true;
        return false;
    }

    // ---- lookups within the manager's companies ----

    private Company company(User u, int id) {
        for (Company c : companiesOf(u)) if (c.id == id) return c;
        return null;
    }

    private Company companyOf(Motorcade m) {
        for (Company c : companies) if (c.motorcades.contains(m)) return c;
        return null;
    }

    private Motorcade motorcade(User u, int id) {
        for (Company c : companiesOf(u)) for (Motorcade m : c.motorcades) if (m.id == id) return m;
        return null;
    }

    private Motorcade motorcadeOfCar(User u, int carId) {
        for (Company c : companiesOf(u)) for (Motorcade m : c.motorcades) for (FleetCar x : m.cars) if (x.carId == carId) return m;
        return null;
    }

    private Motorcade motorcadeOfDriver(User u, int uid) {
        for (Company c : companiesOf(u)) for (Motorcade m : c.motorcades) for (FleetDriver d : m.drivers) if (d.uid == uid) return m;
        return null;
    }

    private static FleetCar car(Motorcade m, int carId) {
        for (FleetCar x : m.cars) if (x.carId == carId) return x;
        return null;
    }

    private static FleetDriver driver(Motorcade m, int uid) {
        for (FleetDriver d : m.drivers) if (d.uid == uid) return d;
        return null;
    }

    /** A user's car registered as a car of the company. */
    private Car companyCar(int companyId, String number) {
        for (User u : store.users.values()) {
            for (Car c : u.cars) if (c.company_id == companyId && c.car_number.equals(number)) return c;
        }
        return null;
    }

    private boolean plateTaken(String number, FleetCar except) {
        for (Company c : companies) for (Motorcade m : c.motorcades) for (FleetCar x : m.cars) {
            if (x != except && x.carNumber.equals(number)) return true;
        }
        return false;
    }

    private static int limitType(FleetCar c) {
        return c.car != null ? c.car.limit_status : c.limitType;
    }

    private static int balance(FleetCar c) {
        return c.car != null ? c.car.balance : c.balance;
    }

    private String propertyName(String key, Integer value) {
        if (value == null) return "";
        for (Property p : properties.getOrDefault(key, Collections.<Property>emptyList())) {
            if (p.hiddenValue == value) return p.showValue;
        }
        return "";
    }

    private boolean isProperty(String key, int value) {
        for (Property p : properties.getOrDefault(key, Collections.<Property>emptyList())) {
            if (p.hiddenValue == value) return true;
        }
        return false;
    }

    // ---- motorcades ----

    /** companyId, page, size, mode (0: num = cars, 1: num = drivers), keyword (fleet name). */
    private Object motorcades(Req r) {
        Company c = company(r.user, r.i("companyId", 0));
        if (c == null) return resp(403, "无权查看该公司", null);
        List<JsonObject> all = new ArrayList<>();
        for (Motorcade m : c.motorcades) {
            if (!matches(r.s("keyword"), m.name)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", m.id);
            v.addProperty("name", m.name);
            v.addProperty("companyName", c.name);
            v.addProperty("num", r.i("mode", 0) == 0 ? m.cars.size() : m.drivers.size());
            all.add(v);
        }
        return body(rows(all, r.i("page", 1), r.i("size", 10)));
    }

    // ---- cars ----

    private Object cars(Req r) {
        Motorcade m = motorcade(r.user, r.i("motorcadeId", 0));
        if (m == null) return resp(403, "无权查看该车队", null);
        List<JsonObject> all = new ArrayList<>();
        for (FleetCar x : m.cars) {
            if (!matches(r.s("keyword"), x.carNumber, x.principal)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", x.carId);
            v.addProperty("carNumber", x.carNumber);
            v.addProperty("username", x.principal);
            v.addProperty("innerBalance", balance(x) / 100.0);
            v.addProperty("limitStatus", limitType(x));
            v.addProperty("state", x.state);
            all.add(v);
        }
        return body(rows(all, r.i("page", 1), r.i("size", 10)));
    }

    /** AddCarBean of one car. */
    private Object carDetail(Req r) {
        int id = r.i("carId", 0);
        Motorcade m = motorcadeOfCar(r.user, id);
        if (m == null) return resp(404, "车辆不存在", null);
        FleetCar x = car(m, id);
        JsonObject v = gson.toJsonTree(x).getAsJsonObject();
        v.addProperty("limitType", limitType(x));
        v.addProperty("balance", balance(x) / 100.0);
        v.addProperty("vehicleTypeName", propertyName("vehicleType", x.vehicleType));
        v.addProperty("propertyName", propertyName("property", x.property));
        v.addProperty("usePropertyName", propertyName("useProperty", x.useProperty));
        v.addProperty("title", companyOf(m).name);
        v.addProperty("fleetTitle", m.name);
        v.addProperty("companyItemId", m.id);
        v.addProperty("localhost", r.base());
        return body(v);
    }

    /**
     * The AddCarBean form (companyItemId = motorcade; carId when editing). Plate (unique, like 浙A12345) and
     * principal are required, vehicle type and property must be known values; quota, names and titles are the
     * server's and are not taken from the form.
     */
    private Object saveCar(Req r, boolean add) {
        FleetCar x;
        Motorcade m;
        if (add) {
            m = motorcade(r.user, r.i("companyItemId", 0));
            if (m == null) return resp(403, "无权管理该车队", null);
            x = new FleetCar();
        } else {
            m = motorcadeOfCar(r.user, r.i("carId", 0));
            if (m == null) return resp(404, "车辆不存在", null);
            x = car(m, r.i("carId", 0));
        }
        String number = r.s("carNumber").trim().toUpperCase();
        if (!number.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) return resp(400, "车牌号码有误", null);
        if (plateTaken(number, x)) return resp(400, "该车牌已在车队中", null);
        if (r.s("principal").trim().isEmpty()) return resp(400, "请填写负责人", null);
        if (!isProperty("vehicleType", r.i("vehicleType", 0)) || !isProperty("property", r.i("property", 0))) {
            return resp(400, "请选择车型分类和车辆属性", null);
        }
        if (r.has("useProperty") && !isProperty("useProperty", r.i("useProperty", 0))) return resp(400, "使用性质有误", null);
        x.carNumber = number;
        if (x.car != null) x.car.car_number = number;
        x.principal = r.s("principal").trim();
        x.vehicleType = r.i("vehicleType", 0);
        x.property = r.i("property", 0);
        x.useProperty = r.has("useProperty") ? r.i("useProperty", 0) : null;
        x.length = opt(r, "length");
        x.width = opt(r, "width");
        x.height = opt(r, "height");
        x.loadValue = opt(r, "loadValue");
        x.brand = opt(r, "brand");
        x.vin = opt(r, "vin");
        x.vinNo = opt(r, "vinNo");
        x.possessor = opt(r, "possessor");
        x.drivingLicense = opt(r, "drivingLicense");
        x.drivingLicenseBack = opt(r, "drivingLicenseBack");
        x.registrationCertificate = opt(r, "registrationCertificate");
        x.transportCertificate = opt(r, "transportCertificate");
        if (add) {
            x.carId = store.nextId();
            m.cars.add(x);
        }
        return body(null);
    }

    // ---- drivers ----

    /** type 1 = leaders (userType 1), 0 = drivers (userType 2); keyword: name or phone. */
    private Object drivers(Req r) {
        Motorcade m = motorcade(r.user, r.i("motorcadeId", 0));
        if (m == null) return resp(403, "无权查看该车队", null);
        int userType = r.i("type", 0) == 1 ? 1 : 2;
        List<JsonObject> all = new ArrayList<>();
        for (FleetDriver d : m.drivers) {
            User u = store.users.get(d.uid);
            if (d.userType != userType || !matches(r.s("keyword"), u.realname, u.telephone)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", u.uid);
            v.addProperty("name", u.realname);
            v.addProperty("mobile", u.telephone);
            v.addProperty("innerBalance", u.inner_balance / 100.0);
            v.addProperty("limitStatus", u.limit_status);
            v.addProperty("state", d.state);
            all.add(v);
        }
        return body(rows(all, r.i("page", 1), r.i("size", 10)));
    }

    /** AddDriver of one driver. */
    private Object driverDetail(Req r) {
        int uid = r.i("userId", 0);
        Motorcade m = motorcadeOfDriver(r.user, uid);
        if (m == null) return resp(404, "司机不存在", null);
        FleetDriver d = driver(m, uid);
        User u = store.users.get(uid);
        JsonObject v = gson.toJsonTree(d).getAsJsonObject();
        v.remove("uid");
        v.remove("state");
        v.addProperty("userId", uid);
        v.addProperty("nickName", u.realname);
        v.addProperty("mobile", u.telephone);
        v.addProperty("limitType", u.limit_status);
        v.addProperty("balance", u.inner_balance / 100.0);
        v.addProperty("title", companyOf(m).name);
        v.addProperty("fleetTitle", m.name);
        v.addProperty("companyItemId", m.id);
        v.addProperty("localhost", r.base());
        return body(v);
    }

    /**
     * The AddDriver form (companyItemId = motorcade; userId when editing). Name, a valid phone and a user type
     * (1 leader, 2 driver) are required; one phone is in at most one motorcade. A new phone becomes a user without
     * a password (the driver logs in with an SMS code).
     */
    private Object saveDriver(Req r, boolean add) {
        Motorcade m;
        FleetDriver d;
        if (add) {
            m = motorcade(r.user, r.i("companyItemId", 0));
            if (m == null) return resp(403, "无权管理该车队", null);
            d = new FleetDriver();
        } else {
            m = motorcadeOfDriver(r.user, r.i("userId", 0));
            if (m == null) return resp(404, "司机不存在", null);
            d = driver(m, r.i("userId", 0));
        }
        String name = r.s("nickName").trim(), phone = r.s("mobile").trim();
        int userType = r.i("userType", 0);
        if (name.isEmpty() || !phone.matches("1\\d{10}")) return resp(400, "请填写姓名和正确的手机号", null);
        if (userType != 1 && userType != 2) return resp(400, "请选择用户类型", null);
        User u = store.userByPhone(phone);
        if (u != null && u.uid != d.uid) {
            for (Company c : companies) for (Motorcade x : c.motorcades) {
                if (driver(x, u.uid) != null) return resp(400, "该手机号已是车队人员", null);
            }
        }
        if (add) {
            if (u == null) {
                u = new User();
                u.uid = store.nextId();
                u.telephone = phone;
                store.users.put(u.uid, u);
            }
            d.uid = u.uid;
            m.drivers.add(d);
        } else if (u == null) {
            u = store.users.get(d.uid);
            u.telephone = phone;
        } else if (u.uid != d.uid) {
            return resp(400, "该手机号已被其他用户使用", null);
        }
        u.realname = name;
        d.userType = userType;
        d.idCard = opt(r, "idCard");
        d.idCardFront = opt(r, "idCardFront");
        d.idCardVerso = opt(r, "idCardVerso");
        d.drivingLicence = opt(r, "drivingLicence");
        return body(null);
    }

    // ---- uploads and properties ----

    /** Multipart "file": kept and served back at res/headimg/big/<name>; RetImg {path}. */
    private Object upload(Req r) {
        Req.Part p = r.files.get("file");
        if (p == null || p.data.length == 0) return resp(400, "请选择图片", null);
        String name = "fleet" + store.nextId() + ".jpg";
        store.headimgs.put(name, p);
        JsonObject v = new JsonObject();
        v.addProperty("path", "res/headimg/big/" + name);
        return body(v);
    }

    /** RetList {data:[RetPropety {hiddenValue, showValue}]} for vehicleType, property, useProperty, userType, allotCategory. */
    private Object propertyList(Req r) {
        List<Property> list = properties.get(r.s("key"));
        if (list == null) return resp(404, "没有这一类属性", null);
        return body(gson.toJsonTree(list));
    }

    // ---- allotment ----

    /**
     * viewType 0 = car (id = carId), 1 = driver (id = userId); limitStatus 1 litres, 2 money; amount > 0 is added
     * to the quota. The quota keeps one unit: a non-empty quota of the other unit is refused, as is a frozen one.
     */
    private Object allot(Req r) {
        int viewType = r.i("viewType", 0), id = r.i("id", 0), limit = r.i("limitStatus", 0);
        double amount = r.d("amount", 0);
        if (limit != 1 && limit != 2) return resp(400, "请选择分配类型", null);
        if (!(amount > 0) || amount > 1e7) return resp(400, "分配数值有误", null);
        int hundredths = (int) Math.round(amount * 100);
        Motorcade m = viewType == 0 ? motorcadeOfCar(r.user, id) : motorcadeOfDriver(r.user, id);
        if (m == null) return resp(404, viewType == 0 ? "车辆不存在" : "司机不存在", null);
        if (viewType == 0) {
            FleetCar x = car(m, id);
            if (x.state == 0) return resp(400, "车辆被冻结，无法分配", null);
            if (balance(x) != 0 && limitType(x) != limit) return resp(400, "与现有额度类型不同", null);
            if (x.car != null) {
                x.car.limit_status = limit;
                x.car.balance += hundredths;
            } else {
                x.limitType = limit;
                x.balance += hundredths;
            }
        } else {
            FleetDriver d = driver(m, id);
            User u = store.users.get(id);
            if (d.state == 0) return resp(400, "司机被冻结，无法分配", null);
            if (u.inner_balance != 0 && u.limit_status != limit) return resp(400, "与现有额度类型不同", null);
            u.limit_status = limit;
            u.inner_balance += hundredths;
        }
        Allot a = new Allot();
        a.time = System.currentTimeMillis();
        a.operator = r.user.uid;
        a.viewType = viewType;
        a.id = id;
        a.limitStatus = limit;
        a.amount = hundredths;
        a.remark = r.s("remark");
        companyOf(m).allots.add(a);
        return resp(200, "分配成功", null);
    }

    // ---- oil trade ----

    /** companyId = enterprise; type 0 all, 1 gasoline, 2 diesel; keyword: name. Rows are MotorCadeBean {id, name, companyName, num}. */
    private Object commodities(Req r) {
        Enterprise e = null;
        for (Enterprise x : enterprises) if (x.id == r.i("companyId", 0)) e = x;
        if (e == null) return resp(404, "企业不存在", null);
        int type = r.i("type", 0);
        List<JsonObject> all = new ArrayList<>();
        for (Commodity c : e.commodities) {
            if ((type != 0 && c.category != type) || !matches(r.s("keyword"), c.name)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", c.id);
            v.addProperty("name", c.name);
            v.addProperty("companyName", e.name);
            v.addProperty("num", c.num);
            all.add(v);
        }
        return body(rows(all, r.i("page", 1), r.i("size", 10)));
    }

    /** The same seed file Store reads (-Drefuel.seed, else server/seed.json on the class path). */
    private static JsonObject seed() throws Exception {
        String file = System.getProperty("refuel.seed");
        InputStream in = file != null ? Files.newInputStream(Paths.get(file))
                : FleetApi.class.getClassLoader().getResourceAsStream("server/seed.json");
        if (in == null) throw new IllegalStateException("server/seed.json is not on the class path");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
