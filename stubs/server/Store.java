// Stand-in for the app's server (not available here): the in-memory state of server.RefuelServer.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Users, cars, stations, trades, cards, coupons, receipts and charges, plus tokens, SMS codes,
 * pay-password keys and pending transactions. Entity field names are the app's JSON keys
 * (Gson maps them by name); fields marked {@link Hide} stay out of replies. Not thread-safe: the
 * server calls it under one lock.
 */
final class Store {

    /** Kept in the state, never sent to the app. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Hide {
    }

    static final int SMS_RESEND_SECONDS = 60;
    static final int SMS_VALID_SECONDS = 600;

    static final class User {
        int uid;
        String telephone;
        @Hide String password;
        @Hide String pay_password;          // null = not set
        @Hide String rule_number;           // ID number, set by real-name verification
        @Hide String id_exp;
        @Hide String device_token;
        @Hide String token;                 // the only live session token
        int balance;                        // cents
        int inner_balance;                  // cents
        int limit_status;
        int status;                         // 2 = real-name verified
        String realname = "";
        int ruled = 1;
        String headimg = "";
        int points;
        int vip;
        int vip_end;
        int sex;
        int gas_id;
        int num_refuel;
        float sum_refuel;                   // litres
        @Hide long spent;                   // cents paid for fuel
        @Hide List<Car> cars = new ArrayList<>();
        @Hide List<Bank> banks = new ArrayList<>();
        @Hide List<Coupon> coupons = new ArrayList<>();
        @Hide List<Receipt> receipts = new ArrayList<>();
        @Hide List<Charge> charges = new ArrayList<>();
    }

    static final class Car {
        int car_id;
        @Hide int uid;
        String car_number;
        int color_id;
        int category;
        int company_id;
        String company_name = "";
        int created;
        int limit_status;                   // 1 litres quota, 2 money quota (company cars)
        int balance;                        // quota in hundredths of a litre or in cents
        int num_refuel;
        int pay_password_status;
        int status = 1;
        int top_status;
        String headimg = "";
    }

    static final class Price {
        int category;
        int gas_id;
        String name;
        int price;                          // agreement price, cents per litre
        int site_price;                     // platform price
        int market_price;                   // station price
    }

    static final class Gas {
        int gas_id;
        String name;
        String address;
        @Hide String city;
        int category;
        int gas_number;
        String headimg = "";
        float latitude;
        float longitude;
        String telephone = "";
        int num_refuel;
        int num_refuel_today;
        float price_refuel_today;
        float sum_refuel_today;
        int rate;
        List<Price> prices = new ArrayList<>();
        @Hide List<Integer> company_ids = new ArrayList<>();  // companies whose cars may fill here
    }

    static final class Trade {
        String order_id;
        int uid;
        int car_id;
        String car_number;
        int category;                       // 1 = internal (company car quota) order
        int company_id;
        String company_name = "";
        int coupon_id;
        int created;
        int creator;
        int gas_category;
        int gas_id;
        String gas_name;
        int gas_number;
        String marks = "";
        String nickname;
        int pay_type;                       // 0 none, 1 balance/quota, 2 Alipay, 3 WeChat, 4 bank
        Price price_data;
        int save_money;                     // cents
        int status;
        int total_price;                    // cents payable
        float volume;
        @Hide int money;                    // station total, cents
        @Hide int coupon_money;             // cents
    }

    static final class Bank {
        int id;
        @Hide int uid;
        String bank_name;
        String bank_number;
        int bank_category;                  // 3 = credit
        String headimg;                     // bank code, used in icon URLs
    }

    static final class Coupon {
        int coupon_id;
        @Hide int uid;
        @Hide int days;                     // seed only: validity from load time
        int coupon_category;
        String coupon_name;
        String coupon_desc;
        int coupon_limit;                   // cents
        int coupon_value;                   // cents
        String start_time;
        String expire_time;
        int fid;
        String order_id = "";
        int status;                         // 0 unused, 1 used, 2 expired
        String use_time_str = "";
    }

    static final class Receipt {
        int id;
        String name;
        int category;                       // 1 personal, 2 company
        String rule_number;
        String bank_name;
        String bank_number;
        String telephone;
        String address;
        int top_status;
    }

    static final class Charge {
        int cny;                            // cents
        String created;
        String order_id;
        int status;                         // 0 awaiting payment, 1 done
        String title;
        @Hide long at;                      // ms
    }

    static final class Bin {
        String prefix;
        String bank_name;
        String bank_code;
        String card_type;                   // "3" credit, else debit
    }

    static final class Banner {
        String id;
        String page;
        String title;
    }

    static final class Sms {
        String code;
        long sent;                          // ms
    }

    /** A step that waits for an SMS code (or, for online payments, for the payment notice). */
    static final class Txn {
        String txn_seqno;
        String kind;                        // see the K_* names
        int uid;
        String phone;
        String code;
        long created;
        String order_id;                    // trade kinds; charge id for recharges
        int amount;                         // cents, recharges
        int pay_type;
        Bank bank;                          // card waiting to be bound
        String realname;
        String rule_number;
        String id_exp;
    }

    static final String K_CREATE = "create", K_ADD_BANK = "add_bank", K_RECHARGE = "recharge",
            K_TRADE = "trade", K_ONLINE_RECHARGE = "online_recharge", K_ONLINE_TRADE = "online_trade",
            K_ONLINE_FIRM = "online_firm";

    static final class Seed {
        String version_id;
        List<Bin> bins;
        List<Gas> stations;
        List<User> users;
        List<Banner> banners;
        Map<String, String> pages;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final List<Gas> stations;
    final List<Trade> trades = new ArrayList<>();
    final List<Bin> bins;
    final List<Banner> banners;
    final Map<String, String> pages;
    final Map<String, Sms> lastSms = new HashMap<>();
    final Map<String, String> randoms = new HashMap<>();
    final Map<String, Txn> txns = new HashMap<>();
    final Map<String, Req.Part> headimgs = new HashMap<>();
    final String rsaPublic;
    String versionId;
    private int seq = 1000;
    private final SecureRandom rnd = new SecureRandom();

    Store(Seed seed) {
        stations = seed.stations;
        bins = seed.bins;
        banners = seed.banners;
        pages = seed.pages;
        versionId = System.getProperty("refuel.version_id", seed.version_id != null ? seed.version_id : "1.0.0");
        rsaPublic = rsaPublicKey();
        for (Gas g : stations) {
            for (Price p : g.prices) p.gas_id = g.gas_id;
        }
        for (User u : seed.users) seq = Math.max(seq, u.uid);
        for (User u : seed.users) {
            users.put(u.uid, u);
            for (Car c : u.cars) {
                c.car_id = nextId();
                c.uid = u.uid;
                c.created = now();
            }
            for (Bank b : u.banks) fillBank(b, u.uid);
            for (Coupon c : u.coupons) {
                c.coupon_id = nextId();
                c.uid = u.uid;
                c.start_time = time(System.currentTimeMillis());
                c.expire_time = time(System.currentTimeMillis() + c.days * 86400_000L);
            }
        }
    }

    /** Reads the seed from the file named by -Drefuel.seed, else server/seed.json on the class path. */
    static Store load(Gson gson) throws Exception {
        String file = System.getProperty("refuel.seed");
        InputStream in = file != null ? Files.newInputStream(Paths.get(file))
                : Store.class.getClassLoader().getResourceAsStream("server/seed.json");
        if (in == null) throw new IllegalStateException("server/seed.json is not on the class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(gson.fromJson(r, Seed.class));
        }
    }

    int nextId() {
        return ++seq;
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    static String yuan(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String nextOrderId() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + nextId();
    }

    // ---- users and sessions ----

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.telephone.equals(phone)) return u;
        return null;
    }

    /** Issues a token that supersedes every earlier token of the user. */
    String login(User u) {
        if (u.token != null) sessions.remove(u.token);
        u.token = randomHex(16);
        sessions.put(u.token, u);
        return u.token;
    }

    User session(String token) {
        return token == null ? null : sessions.get(token);
    }

    void logout(String token) {
        User u = sessions.remove(token);
        if (u != null) u.token = null;
    }

    Car car(User u, int carId) {
        for (Car c : u.cars) if (c.car_id == carId) return c;
        return null;
    }

    Gas gas(int id) {
        for (Gas g : stations) if (g.gas_id == id) return g;
        return null;
    }

    Trade trade(String orderId) {
        for (Trade t : trades) if (t.order_id.equals(orderId)) return t;
        return null;
    }

    Coupon coupon(User u, int id) {
        for (Coupon c : u.coupons) if (c.coupon_id == id) return c;
        return null;
    }

    /** Marks unused coupons past expire_time as expired (status 2). */
    void expireCoupons(User u) {
        String now = time(System.currentTimeMillis());
        for (Coupon c : u.coupons) if (c.status == 0 && c.expire_time.compareTo(now) < 0) c.status = 2;
    }

    // ---- SMS codes ----

    /** Sends (logs and remembers) a new 6-digit code to the phone; returns it. */
    String sendSms(String phone) {
        Sms s = new Sms();
        s.code = String.format("%06d", rnd.nextInt(1_000_000));
        s.sent = System.currentTimeMillis();
        lastSms.put(phone, s);
        System.out.println("[RefuelServer] SMS to " + phone + ": " + s.code);
        return s.code;
    }

    boolean sentRecently(String phone) {
        Sms s = lastSms.get(phone);
        return s != null && System.currentTimeMillis() - s.sent < SMS_RESEND_SECONDS * 1000L;
    }

    /**
     * 0 if the code is the phone's last one and still valid, else wrong or expired. A code stays valid until it expires
     * or a newer one is sent to that phone, so a form corrected after a refusal goes on with the same code.
     */
    int checkSms(String phone, String code, int wrong, int expired) {
        Sms s = lastSms.get(phone);
        if (s == null || code == null || !s.code.equals(code)) return wrong;
        if (System.currentTimeMillis() - s.sent > SMS_VALID_SECONDS * 1000L) return expired;
        return 0;
    }

    Txn newTxn(String kind, User u, String phone) {
        Txn t = new Txn();
        t.txn_seqno = "T" + nextOrderId();
        t.kind = kind;
        t.uid = u.uid;
        t.phone = phone;
        t.created = System.currentTimeMillis();
        txns.put(t.txn_seqno, t);
        return t;
    }

    // ---- pay passwords (shared scheme with the PassGuard stand-in) ----

    /** A new random_key with its secret random_value: {key, value}. */
    String[] newRandom() {
        String key = randomHex(8), value = randomHex(16);
        randoms.put(key, value);
        return new String[]{key, value};
    }

    /**
     * The random_value of a key; null if unknown. A wrong password does not use the key up, so the screen that fetched
     * it can take the right password next.
     */
    String randomValue(String key) {
        return key == null ? null : randoms.get(key);
    }

    /**
     * Inverse of the PassGuard stand-in: Base64(AES/ECB/PKCS5Padding(key = first 16 bytes of
     * SHA-256(UTF-8 random_value), UTF-8 password)). Null if the ciphertext does not decrypt.
     */
    static String decrypt(String randomValue, String cipherText) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(randomValue.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(cipherText.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The encryption side of the same scheme (used by test clients). */
    static String encrypt(String randomValue, String password) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(randomValue.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String rsaPublicKey() {
        try {
            java.security.KeyPairGenerator g = java.security.KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- bank cards ----

    Bin bin(String number) {
        if (number == null || !number.matches("\\d{15,19}")) return null;
        for (Bin b : bins) if (number.startsWith(b.prefix)) return b;
        return null;
    }

    /** Completes a card from its BIN; false if the number is unknown. */
    boolean fillBank(Bank b, int uid) {
        Bin bin = bin(b.bank_number);
        if (bin == null) return false;
        b.id = nextId();
        b.uid = uid;
        b.bank_name = bin.bank_name;
        b.headimg = bin.bank_code;
        b.bank_category = "3".equals(bin.card_type) ? 3 : 2;
        return true;
    }

    // ---- paging ----

    static final int PAGE_SIZE = 10;

    /** PageResult: start_page is the page returned, total_page the true page count; result never null. */
    static JsonObject page(List<?> all, int page, JsonArrayMapper mapper) {
        if (page < 1) page = 1;
        int total = all.size();
        int pages = (total + PAGE_SIZE - 1) / PAGE_SIZE;
        int start = Math.min((page - 1) * PAGE_SIZE, total), end = Math.min(page * PAGE_SIZE, total);
        JsonArray result = new JsonArray();
        for (Object o : all.subList(start, end)) result.add(mapper.map(o));
        JsonObject r = new JsonObject();
        r.addProperty("page", page);
        r.addProperty("limit", PAGE_SIZE);
        r.addProperty("total_count", total);
        r.addProperty("total_page", pages);
        r.addProperty("start", start);
        r.addProperty("end", end);
        r.addProperty("start_page", page);
        r.addProperty("end_page", pages);
        r.add("result", result);
        return r;
    }

    interface JsonArrayMapper {
        com.google.gson.JsonElement map(Object o);
    }
}
