/*
 * A singleton over the app's default SharedPreferences, created by init and reached through
 * getInstance. It is separate from the login file that AppGlobal uses.
 */
package com.common.syc.sycutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用默认 SharedPreferences 的单例封装。init 须在 Application 启动时调用一次。
 * 读取时缺省值可选：不传时 boolean 为 false，String 为 null。
 */
public class SharedPrefsHelper {

    /**
     * getInstance returns null until init has run.
     */
    private static SharedPrefsHelper instance;

    private final SharedPreferences prefs;

    private SharedPrefsHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized void init(Context context) {
        // Using the application context keeps the singleton from holding an Activity; calling init
        // again replaces the instance.
        instance = new SharedPrefsHelper(context.getApplicationContext());
    }

    public static SharedPrefsHelper getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean... defValue) {
        // The default is optional: getBoolean("k") gives false and getBoolean("k", true) gives
        // true when the key is missing; any values after the first are ignored.
        return prefs.getBoolean(key, defValue != null && defValue.length > 0 && defValue[0]);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String... defValue) {
        // With no default given, a missing key returns null.
        return prefs.getString(key, defValue != null && defValue.length > 0 ? defValue[0] : null);
    }
}
