// Stand-in for the app's server (the real one cannot be had here): a small working server on loopback.
package server;

import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app's backend on 127.0.0.1, in memory, seeded from server/seed.json on the class path (or the
 * file named by -Drefuel.seed). Start it with {@code new RefuelServer().start(0)} (0 = any free port;
 * then {@link #getBaseUrl()}), or {@code java server.RefuelServer [port]} (default 8765).
 *
 * <p>Old-generation API (ApiService, replies with {@code ret}, snake_case): see {@link OldApi}. Every
 * request may carry query {@code session_token}; a missing, unknown or superseded token on
 * {@code user/*}, {@code trade/*} and {@code pay/*} is answered with HTTP 417 (a new login supersedes
 * the user's older tokens). Other content: {@code GET banner/Adverties.xml} (banner XML),
 * {@code res/headimg/big/<name>} (uploaded head images), other images under {@code res/} and
 * {@code bank/} (generated PNGs), {@code res/app/refuel.apk}, and small HTML pages for the web views
 * under {@code app_h5/}, {@code app/}, {@code apph5/}, {@code h5/} ({@code app/oilPrice.html} lists
 * the stations' prices). Seed user: telephone 13800000001, login password 123456, pay password 654321.
 *
 * <p>Test hooks: what other programs do in real life (GET or POST, no token needed). Each is also a
 * Java method of this class:
 * <ul>
 * <li>{@code station/fill?order_id=&category=&volume=}: the station confirms an order (status 0 -> 1);
 *     category = oil (0 diesel, 1 92#, 2 95#, 3 98#), volume in litres; prices come from the
 *     station ({@link #stationFill}).</li>
 * <li>{@code test/sms?telephone=}: the last SMS code sent to a phone, {@code {ret, telephone, code}}
 *     ({@link #lastSms}).</li>
 * <li>{@code test/pay_notify?order_id=} or {@code ?txn_seqno=}: the Alipay/WeChat notice that marks
 *     an online trade payment, recharge or firm order's WeChat payment paid ({@link #payNotify}); without it
 *     they stay unpaid.</li>
 * <li>{@code test/version?version_id=}: the version conf/version reports (default: setting
 *     -Drefuel.version_id, else seed "version_id" = the app's versionName 1.0.0) ({@link #setVersion}).</li>
 * </ul>
 * Pay passwords travel as Base64(AES/ECB/PKCS5Padding(key = first 16 bytes of SHA-256(random_value),
 * password)), the random_value having been issued with a random_key (pay/get_random).
 */
public final class RefuelServer {

    /** A new-generation reply, RespBody {code, msg, data}; data is left out when null. */
    static JsonObject resp(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject body(JsonElement data) {
        return resp(200, "success", data);
    }

    static JsonObject refused(int code, String msg) {
        return resp(code, msg, null);
    }

    /** One endpoint: returns a JSON-able object, a JsonElement or a {@link Raw} reply. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply that is not JSON (or not HTTP 200). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Route {
        final boolean token;
        final Handler handler;

        Route(boolean token, Handler handler) {
            this.token = token;
            this.handler = handler;
        }
    }

    /** Writes replies: leaves out fields marked Store.Hide. */
    final Gson gson = new GsonBuilder().disableHtmlEscaping().setExclusionStrategies(new com.google.gson.ExclusionStrategy() {
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Store.Hide.class) != null;
        }

        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();
    final Store store;
    FleetApi fleet;                         // set by their register: the module state other modules and the
    FirmApi firm;                           // hooks reach (companies; firm orders paid by WeChat)
    private final Map<String, Route> routes = new HashMap<>();
    private final byte[] apk = apkBytes();
    private HttpServer http;
    private ExecutorService pool;
    private int port;

    public RefuelServer() throws Exception {
        store = Store.load(new Gson());
        OldApi.register(this);
        FleetApi.register(this);
        MainApi.register(this);
        FirmApi.register(this);
        OwnCarApi.register(this);
        BalanceApi.register(this);
        route("station/fill", false, r -> stationFill(r.s("order_id"), r.i("category", 0), r.d("volume", 0)));
        route("test/sms", false, r -> {
            String code = lastSms(r.s("telephone"));
            if (code == null) return OldApi.ret(404);
            JsonObject o = OldApi.ret(0);
            o.addProperty("telephone", r.s("telephone"));
            o.addProperty("code", code);
            return o;
        });
        route("test/pay_notify", false, r -> OldApi.ret(payNotify(r.has("txn_seqno") ? r.s("txn_seqno") : r.s("order_id")) ? 0 : 404));
        route("test/version", false, r -> {
            setVersion(r.s("version_id"));
            JsonObject o = OldApi.ret(0);
            o.addProperty("version_id", store.versionId);
            return o;
        });
    }

    /** Adds an endpoint; token = HTTP 417 unless the request carries the user's live session_token. */
    void route(String path, boolean token, Handler h) {
        routes.put(path, new Route(token, h));
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "RefuelServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        this.port = http.getAddress().getPort();
        return this.port;
    }

    public int getPort() {
        return port;
    }

    /** e.g. http://127.0.0.1:8765/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        pool = null;
    }

    public static void main(String[] args) throws Exception {
        RefuelServer s = new RefuelServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("RefuelServer listening on " + s.getBaseUrl());
    }

    // ---- test hooks (also served over HTTP, see the class comment) ----

    /** The last SMS code sent to the phone, or null. */
    public String lastSms(String telephone) {
        synchronized (store) {
            Store.Sms s = store.lastSms.get(telephone);
            return s == null ? null : s.code;
        }
    }

    /** The station fills an order: status 0 -> 1 with its price for the oil category; returns RetObj<RetTrade>. */
    public JsonObject stationFill(String orderId, int category, double volume) {
        synchronized (store) {
            Store.Trade t = store.trade(orderId);
            if (t == null || t.status != 0) return OldApi.ret(3006);
            Store.Gas g = store.gas(t.gas_id);
            Store.Price p = null;
            for (Store.Price x : g.prices) if (x.category == category) p = x;
            if (p == null || volume <= 0) return OldApi.ret(404);
            Store.Price copy = gson.fromJson(gson.toJson(p), Store.Price.class);
            t.price_data = copy;
            t.gas_category = new int[]{1, 92, 95, 98}[category]; // the order keeps the oil as the app names it
            t.volume = (float) volume;
            t.status = 1;
            OldApi.price(t);
            return OldApi.obj(new OldApi(this).tradeVo(t));
        }
    }

    /** Alipay/WeChat notice for an online payment, by txn_seqno or trade order_id; false if none waits. */
    public boolean payNotify(String txnOrOrderId) {
        synchronized (store) {
            for (Store.Txn t : store.txns.values()) {
                boolean online = t.kind.equals(Store.K_ONLINE_TRADE) || t.kind.equals(Store.K_ONLINE_RECHARGE);
                boolean firmOrder = t.kind.equals(Store.K_ONLINE_FIRM);
                if ((online || firmOrder) && (t.txn_seqno.equals(txnOrOrderId) || txnOrOrderId.equals(t.order_id))) {
                    return firmOrder ? firm.complete(t) : new OldApi(this).complete(t) == 0;
                }
            }
            return false;
        }
    }

    /** The version_id conf/version reports from now on. */
    public void setVersion(String versionId) {
        synchronized (store) {
            if (versionId != null && !versionId.isEmpty()) store.versionId = versionId;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        try {
            Req r = new Req(ex);
            Route route = routes.get(r.path);
            synchronized (store) {
                if (route == null) {
                    reply = content(r);
                } else if (route.token && (r.user = store.session(r.token())) == null) {
                    reply = new Raw(417, "application/json; charset=utf-8",
                            "{\"ret\":417,\"msg\":\"异地登录\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    reply = route.handler.handle(r);
                }
            }
        } catch (IllegalArgumentException e) {          // unparsable number and the like
            reply = OldApi.ret(403);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw(200, "application/json; charset=utf-8", (reply instanceof JsonElement
                ? gson.toJson((JsonElement) reply) : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    /** Files and pages: banner XML, head images, generated images, the APK, small HTML pages. */
    private Raw content(Req r) {
        String p = r.path;
        if (p.equals("banner/Adverties.xml")) {
            StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<adverties>\n");
            for (Store.Banner b : store.banners) {
                x.append("  <item id=\"").append(esc(b.id)).append("\" isActive=\"1\" banner_img_url=\"")
                        .append(esc(r.base() + "res/banner/" + b.id + ".png")).append("\" action_url=\"")
                        .append(esc(r.base() + "app_h5/" + b.page)).append("\"/>\n");
            }
            return new Raw(200, "application/xml; charset=utf-8", x.append("</adverties>\n").toString().getBytes(StandardCharsets.UTF_8));
        }
        if (p.equals("res/app/refuel.apk")) return new Raw(200, "application/vnd.android.package-archive", apk);
        if (p.startsWith("res/headimg/big/") && store.headimgs.containsKey(p.substring(16))) {
            Req.Part img = store.headimgs.get(p.substring(16));
            return new Raw(200, img.contentType != null ? img.contentType : "image/png", img.data);
        }
        if ((p.startsWith("res/") || p.startsWith("bank/")) && p.matches(".*\\.(png|jpg|jpeg|gif)")) {
            return new Raw(200, "image/png", png(p.hashCode()));
        }
        if (p.startsWith("app_h5/") || p.startsWith("app/") || p.startsWith("apph5") || p.startsWith("h5/") || p.endsWith(".html")) {
            String name = p.substring(p.lastIndexOf('/') + 1);
            String title = store.pages.getOrDefault(name, name.isEmpty() ? "页面" : name);
            StringBuilder body = new StringBuilder("<p>").append(esc(title)).append("</p>");
            if (name.equals("oilPrice.html")) {
                body.append("<table border=1><tr><th>加油站</th><th>油品</th><th>油站价</th><th>平台价</th></tr>");
                for (Store.Gas g : store.stations) {
                    for (Store.Price x : g.prices) {
                        body.append("<tr><td>").append(esc(g.name)).append("</td><td>").append(esc(x.name)).append("</td><td>")
                                .append(Store.yuan(x.market_price)).append("</td><td>").append(Store.yuan(x.site_price)).append("</td></tr>");
                    }
                }
                body.append("</table>");
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                    + esc(title) + "</h3>" + body + "</body></html>";
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(404, "text/plain", ("not found: /" + p).getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 64x64 one-colour PNG (colour from the seed), written without java.awt. */
    static byte[] png(int seed) {
        int w = 64, h = 64;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (seed >> 16 | 0x40);
                raw[row + 2 + x * 3] = (byte) (seed >> 8 | 0x40);
                raw[row + 3 + x * 3] = (byte) (seed | 0x40);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** The "update" package conf/version points at: a small zip (it will not install: no signature). */
    private static byte[] apkBytes() {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(b)) {
                z.putNextEntry(new ZipEntry("README.txt"));
                z.write("Update package served by the local RefuelServer.\n".getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            return b.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
