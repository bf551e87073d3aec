// Stand-in for the app's server (not available here): the car module's new-generation endpoints (a car's bills, tyre readings).
package server;

import static server.RefuelServer.resp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import server.Store.Car;
import server.Store.Trade;
import server.Store.User;

/**
 * New-generation replies {"code":200,"msg":"success","data":...} (com.common.model.vo.RespBody); a refused request
 * has another code and the reason in msg. Both endpoints need the session token and only see the user's own cars.
 * <ul>
 * <li>{@code car/bills?carId=&date=yyyy-MM&type=&page=&size=}: the car's ledger for that month, newest first, as
 *     RetRow {rows:[BillDetail {addTime, amount, balance, limitType, title}], total, pageSize = number of pages}.
 *     A company car's ledger is its quota: allotments by the fleet (fleet/allot, amount > 0) and refuels paid
 *     from the quota (amount < 0), in litres (limitType 1) or yuan (2), balance = the quota after the entry
 *     (worked back from the present quota). Any other car's ledger is its paid refuels in yuan (amount < 0,
 *     limitType 0, balance 0). type 0 = all, 1 = allotments only, 2 = refuels only.</li>
 * <li>{@code car/tires?carNumber=}: the latest tyre readings of the car, {mileage: "km", tires: [[axle 1's
 *     locations 1..4], [axle 2's], ...]}, each {tireNo, pressure (kPa), pressureState, temperate (℃),
 *     temperateState, location, addTime, desc}; a location without a sensor has tireNo null. State 1 = normal:
 *     pressure 200..900 kPa, temperature up to 75 ℃; otherwise 2.</li>
 * </ul>
 * Test hook (what the truck's tyre-pressure unit sends in real life; no token; also a Java method):
 * <ul>
 * <li>{@code test/tire?car_number=&axle=&location=&tire_no=&pressure=&temperate=[&mileage=]}: one reading of the
 *     sensor at that axle (1..) and location (1..4); replies {ret} ({@link #tireReading}).</li>
 * </ul>
 */
final class OwnCarApi {

    static final int PRESSURE_LOW = 200, PRESSURE_HIGH = 900, TEMPERATURE_HIGH = 75;

    static final class Tire {
        String tireNo;
        int pressure;
        int pressureState;
        int temperate;
        int temperateState;
        int location;
        String addTime;
        String desc;
    }

    /** Per car plate: axle -> location -> latest reading; and the car's last reported mileage. */
    private final Map<String, TreeMap<Integer, Tire[]>> tires = new TreeMap<>();
    private final Map<String, String> mileage = new TreeMap<>();
    private final RefuelServer server;
    private final Store store;

    private OwnCarApi(RefuelServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(RefuelServer s) {
        OwnCarApi a = new OwnCarApi(s);
        s.route("car/bills", true, a::bills);
        s.route("car/tires", true, a::tires);
        s.route("test/tire", false, r -> OldApi.ret(a.tireReading(r.s("car_number"), r.i("axle", 0),
                r.i("location", 0), r.s("tire_no"), r.i("pressure", 0), r.i("temperate", 0), r.s("mileage"))));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    private static String month(long ms) {
        return new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(ms));
    }

    private Car carByNumber(User u, String number) {
        for (Car c : u.cars) if (c.car_number.equals(number)) return c;
        return null;
    }

    // ---- bills ----

    /** One ledger entry: amount and balance in hundredths (of a litre or a yuan). */
    private static final class Entry {
        long at;
        String title;
        int amount;
        int balance;
    }

    private Object bills(Req r) {
        Car car = store.car(r.user, r.i("carId", 0));
        if (car == null) return resp(404, "车辆不存在", null);
        String date = r.s("date").trim();
        if (!date.matches("\\d{4}-\\d{2}")) return resp(400, "日期格式应为yyyy-MM", null);
        int type = r.i("type", 0), page = Math.max(1, r.i("page", 1)), size = r.i("size", 10);
        if (size < 1) size = 10;
        boolean quota = car.company_id != 0 && car.limit_status != 0;

        List<Entry> ledger = new ArrayList<>();
        for (Trade t : store.trades) {
            if (t.car_id != car.car_id || t.status != 2 || (quota && t.pay_type != 1)) continue;
            Entry e = new Entry();
            e.at = t.created * 1000L;
            e.title = t.gas_name + " " + (t.price_data != null && t.price_data.name != null ? t.price_data.name : "");
            e.amount = -(quota && car.limit_status == 1 ? Math.round(t.volume * 100) : t.total_price);
            ledger.add(e);
        }
        FleetApi fleet = server.fleet;
        if (quota && fleet != null) {
            for (FleetApi.Company c : fleet.companies) {
                for (FleetApi.Motorcade m : c.motorcades) {
                    for (FleetApi.FleetCar x : m.cars) {
                        if (x.car != car) continue;
                        for (FleetApi.Allot a : c.allots) {
                            if (a.viewType != 0 || a.id != x.carId) continue;
                            Entry e = new Entry();
                            e.at = a.time;
                            e.title = a.remark == null || a.remark.isEmpty() ? "额度分配" : "额度分配 " + a.remark;
                            e.amount = a.amount;
                            ledger.add(e);
                        }
                    }
                }
            }
        }
        // newest first; each balance is the quota after the entry, worked back from the present quota
        ledger.sort((a, b) -> Long.compare(b.at, a.at));
        int balance = car.balance;
        for (Entry e : ledger) {
            e.balance = quota ? balance : 0;
            balance -= e.amount;
        }

        List<JsonElement> rows = new ArrayList<>();
        for (Entry e : ledger) {
            if (!month(e.at).equals(date)) continue;
            if ((type == 1 && e.amount < 0) || (type == 2 && e.amount > 0)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("addTime", time(e.at));
            v.addProperty("amount", e.amount / 100.0);
            v.addProperty("balance", e.balance / 100.0);
            v.addProperty("limitType", quota ? car.limit_status : 0);
            v.addProperty("title", e.title.trim());
            rows.add(v);
        }
        int start = Math.min((page - 1) * size, rows.size()), end = Math.min(page * size, rows.size());
        JsonArray pageRows = new JsonArray();
        for (JsonElement e : rows.subList(start, end)) pageRows.add(e);
        JsonObject data = new JsonObject();
        data.add("rows", pageRows);
        data.addProperty("total", rows.size());
        data.addProperty("pageSize", (rows.size() + size - 1) / size);
        return resp(200, "success", data);
    }

    // ---- tyres ----

    private Object tires(Req r) {
        String number = r.s("carNumber").trim();
        if (carByNumber(r.user, number) == null) return resp(404, "车辆不存在", null);
        JsonArray axles = new JsonArray();
        TreeMap<Integer, Tire[]> car = tires.get(number);
        if (car != null) {
            for (Tire[] axle : car.values()) {
                JsonArray list = new JsonArray();
                for (int location = 1; location <= 4; location++) {
                    Tire t = axle[location - 1];
                    if (t == null) {
                        t = new Tire();
                        t.location = location;
                    }
                    list.add(server.gson.toJsonTree(t));
                }
                axles.add(list);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("mileage", mileage.getOrDefault(number, "0"));
        data.add("tires", axles);
        return resp(200, "success", data);
    }

    /** A tyre sensor's reading; 0 or an error code (404 unknown car, 403 bad axle/location/sensor). */
    int tireReading(String carNumber, int axle, int location, String tireNo, int pressure, int temperate,
                           String km) {
        synchronized (store) {
            boolean known = false;
            for (User u : store.users.values()) known |= carByNumber(u, carNumber) != null;
            if (!known) return 404;
            if (axle < 1 || location < 1 || location > 4 || tireNo == null || tireNo.isEmpty()) return 403;
            Tire t = new Tire();
            t.tireNo = tireNo;
            t.pressure = pressure;
            t.temperate = temperate;
            t.location = location;
            t.pressureState = pressure >= PRESSURE_LOW && pressure <= PRESSURE_HIGH ? 1 : 2;
            t.temperateState = temperate <= TEMPERATURE_HIGH ? 1 : 2;
            t.addTime = time(System.currentTimeMillis());
            t.desc = t.pressureState != 1 ? (pressure < PRESSURE_LOW ? "气压过低" : "气压过高")
                    : t.temperateState != 1 ? "温度过高" : "正常";
            tires.computeIfAbsent(carNumber, k -> new TreeMap<>()).computeIfAbsent(axle, k -> new Tire[4])[location - 1] = t;
            if (km != null && km.matches("\\d+(\\.\\d+)?")) mileage.put(carNumber, km);
            return 0;
        }
    }
}
