/*
 * Keeps the app's one login state as a raw JSON login reply, stores it in a private
 * SharedPreferences file, and derives both RetLogin shapes from it. The LOGIN_REPLY factory
 * records the parsed JSON for each RetLogin that Gson reads. keep starts from that recorded JSON,
 * writes the object's own fields over it, mirrors the synonym fields inside data, persists the
 * result and then calls show. show rebuilds retLogin, userInfo, loginUser,
 * RefuelAppication.currentUser and both flags from loginJson. Until onCreate has run loadLogin,
 * prefs is null, so keep changes memory only.
 */
package com.common.global;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.model.vo.RetLogin;
import com.common.model.vo.UserVo;
import com.common.syc.sycutil.SharedPrefsHelper;
import com.common.syc.sycutil.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import sjy.com.refuel.global.RefuelAppication;

/**
 * 真正的 Application（SophixStubApplication 用 @SophixEntry 指向它），也是唯一的登录状态。
 *
 * 服务器的登录回复只有一份（两代字段的并集：同一个 JSON 里既有旧一代 sjy RetLogin 的字段，
 * 也有新一代 com.common RetLogin 的字段），这里按原样保存它；新一代
 * 的 retLogin / userInfo（com.common RetLogin）和旧一代的 RefuelAppication.currentUser
 * （sjy RetLogin）都是它的两种读法。任何一处 saveLogin / setUserInfo / saveUser 之后，两代
 * 的字段、loggedIn、TokenInterceptor 发出的 session_token 都指向同一个用户；传 null 即退出。
 * 回复以 JSON 存在 SharedPreferences 中，重启后在 onCreate 里读回。
 */
public class AppGlobal extends Application {

    /**
     * show sets this to whether loginJson is non-null, and isLogin is given the same value.
     */
    public static boolean loggedIn;
    public static boolean isLogin;
    /**
     * If the caller stored a com.common RetLogin, this is that same object; otherwise it is a
     * fresh Gson parse of loginJson.
     */
    public static RetLogin retLogin;
    /**
     * show always points this at the same object as retLogin.
     */
    public static RetLogin userInfo;
    /**
     * Set to retLogin.getData(), or null when logged out.
     */
    public static UserVo loginUser;

    /**
     * The reply is saved as one JSON string under KEY_LOGIN in this private file, which is
     * separate from the default preferences that SharedPrefsHelper uses.
     */
    private static final String PREFS = "refuel_login";
    private static final String KEY_LOGIN = "login_reply";
    /** data 中两代同义的字段：旧名, 新名 */
    private static final String[][] SAME_FIELDS = {
            {"telephone", "mobile"}, {"status", "authState"}, {"realname", "realName"}};

    /**
     * This is a plain Gson without LOGIN_REPLY, so the parses done here never add entries to
     * replies.
     */
    private static final Gson GSON = new Gson();
    /**
     * Stays null until loadLogin runs, and keep checks it before writing.
     */
    private static SharedPreferences prefs;
    /** 当前登录回复（两代字段的并集），未登录为 null */
    private static JsonObject loginJson;
    /** 最近一次由这里得出（或存入）的两种读法 */
    private static RetLogin keptLogin;
    /**
     * Together with keptLogin, this marks the objects last derived from loginJson, so storing one
     * of them again updates the current reply instead of looking it up in replies. sessionToken
     * compares retLogin with keptLogin to see whether the public field was reassigned after the
     * last show.
     */
    private static sjy.com.refuel.model.vo.RetLogin keptUser;
    /** 刚从服务器读到的登录回复原文，按对象找回 */
    private static final Map<Object, JsonObject> replies =
            Collections.synchronizedMap(new WeakHashMap<Object, JsonObject>());

    /**
     * 给 ApiClient 的 Gson：解析两种 RetLogin 时留下回复原文，存登录时两代字段都不丢。
     */
    public static final TypeAdapterFactory LOGIN_REPLY = new TypeAdapterFactory() {
        // Returns null for every other type so Gson uses its normal adapter; only the two RetLogin
        // classes get the wrapping adapter.
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() != RetLogin.class
                    && type.getRawType() != sjy.com.refuel.model.vo.RetLogin.class) {
                return null;
            }
            // getDelegateAdapter skips this factory, so the wrapper gets the ordinary reflective
            // adapter and does not wrap itself again.
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                // Serialising is passed through unchanged.
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                // Reads the whole value into a tree first and then converts the tree, so the full
                // reply is still at hand, including keys that neither class declares.
                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement json = elements.read(in);
                    T login = delegate.fromJsonTree(json);
                    // A JSON null gives a null login and is not recorded; only object replies go
                    // into the weak-keyed map.
                    if (login != null && json.isJsonObject()) {
                        replies.put(login, json.getAsJsonObject());
                    }
                    return login;
                }
            };
        }
    };

    /**
     * loadLogin runs last and sets prefs, so every later keep call is persisted.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        SharedPrefsHelper.init(this);
        ToastUtils.init(this);
        loadLogin(this);
    }

    /** 新一代登录/注册成功后保存；null 为退出 */
    public static void saveLogin(RetLogin login) {
        // Passing null clears loginJson, removes the stored key (putString with null acts as
        // remove), and leaves every view null and both flags false.
        keep(login);
    }

    public static void setUserInfo(RetLogin info) {
        // Takes the same path through keep as saveLogin, so the same merging and persisting apply.
        keep(info);
    }

    public static RetLogin getLoginInfo() {
        // The current com.common view of the reply, or null when logged out.
        return retLogin;
    }

    /** 读回上次保存的登录 */
    static synchronized void loadLogin(Context context) {
        // The file name is fixed, so the reply survives restarts and is read back here.
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_LOGIN, null);
        // A missing key means logged out; otherwise the stored text is parsed back into the reply
        // object.
        loginJson = json == null ? null : new JsonParser().parse(json).getAsJsonObject();
        // With no written object, both views are fresh parses of the loaded reply.
        show(null);
    }

    /**
     * 存入一种读法（com.common 或 sjy 的 RetLogin），由它更新登录回复，再得出另一种。
     */
    protected static synchronized void keep(Object login) {
        if (login == null) {
            loginJson = null;
        } else {
            // 同一对象再存（如 OwnFragment 换了 data）在已有回复上更新；新登录从它的回复原文开始
            JsonObject base = login == keptLogin || login == keptUser ? loginJson : replies.get(login);
            // Works on a deep copy so neither loginJson nor the recorded reply changes before the
            // merge is done; an object that is neither kept nor recorded starts from an empty
            // object.
            JsonObject json = base == null ? new JsonObject() : base.deepCopy();
            // Writes the object's fields over the base, merging nested objects key by key; Gson
            // leaves out null fields by default, so keys present only in the raw reply survive.
            // Example: base data {telephone:"1", score:5} plus object data {mobile:"2"} gives
            // {telephone:"1", score:5, mobile:"2"}.
            merge(json, GSON.toJsonTree(login).getAsJsonObject());
            // The class of the stored object decides which generation's names are the source for
            // the synonym copy.
            boolean sjyView = login instanceof sjy.com.refuel.model.vo.RetLogin;
            JsonElement data = json.get("data");
            if (data != null && data.isJsonObject()) {
                for (String[] names : SAME_FIELDS) {
                    // Copies from the caller's generation name to the other one, overwriting it.
                    // In the example above, a com.common login copies mobile "2" over telephone,
                    // so both read "2".
                    String from = names[sjyView ? 0 : 1];
                    String to = names[sjyView ? 1 : 0];
                    if (data.getAsJsonObject().has(from)) {
                        data.getAsJsonObject().add(to, data.getAsJsonObject().get(from));
                    }
                }
            }
            loginJson = json;
        }
        // Before loadLogin the change stays in memory only; a null loginJson removes the key.
        if (prefs != null) {
            prefs.edit().putString(KEY_LOGIN, loginJson == null ? null : loginJson.toString()).apply();
        }
        // Passes the caller's object on so it stays the live view for its own generation.
        show(login);
    }

    /** 两代字段都按 loginJson 设好；written 是调用方存入的那种读法，原对象保留 */
    private static void show(Object written) {
        // Logging out clears both generations at once.
        if (loginJson == null) {
            retLogin = null;
            RefuelAppication.currentUser = null;
        } else {
            String json = loginJson.toString();
            // The stored object is reused, and the other generation is parsed again from the
            // merged JSON, so both read the same values.
            retLogin = written instanceof RetLogin ? (RetLogin) written : GSON.fromJson(json, RetLogin.class);
            RefuelAppication.currentUser = written instanceof sjy.com.refuel.model.vo.RetLogin
                    ? (sjy.com.refuel.model.vo.RetLogin) written
                    : GSON.fromJson(json, sjy.com.refuel.model.vo.RetLogin.class);
        }
        // Recording both views lets keep recognise them later and lets sessionToken detect a
        // reassigned retLogin.
        keptLogin = retLogin;
        keptUser = RefuelAppication.currentUser;
        userInfo = retLogin;
        loginUser = retLogin == null ? null : retLogin.getData();
        loggedIn = loginJson != null;
        isLogin = loggedIn;
    }

    /**
     * Changes into in place and recurses only when both sides are objects; arrays and primitives
     * from the new side replace the old value whole.
     */
    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            JsonElement old = into.get(entry.getKey());
            if (old != null && old.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                into.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /** 会话令牌：取最近写入的那一代登录（登录页先写字段、后调 save 时也对） */
    protected static String sessionToken(sjy.com.refuel.model.vo.RetLogin currentUser) {
        // retLogin differs from keptLogin only when the public field was assigned after the last
        // show; that newer value then wins.
        if (retLogin != null && retLogin != keptLogin) {
            return retLogin.getSession_token();
        }
        // Otherwise the sjy user passed in decides, and a null user yields an empty string.
        return currentUser == null ? "" : currentUser.getSession_token();
    }
}
