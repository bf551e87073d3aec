/*
 * Short toasts; the context-free overloads rely on init having stored the application context
 * first.
 */
package com.common.syc.sycutil;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示。show(String) / showText(String) 没有 Context 参数，用 init 时保存的应用 Context。
 */
public class ToastUtils {

    /**
     * null until init runs.
     */
    private static Context appContext;

    /**
     * 由 Application 在启动时调用一次
     */
    public static void init(Context context) {
        // Keeping the application context means no Activity is held past its life.
        appContext = context.getApplicationContext();
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        // Calls the context overload with the stored context, so init must already have run.
        show(appContext, message);
    }

    public static void showText(String message) {
        // Behaves exactly like show(String).
        show(appContext, message);
    }

    public static void showToast(Context context, String message) {
        // Another name for show(Context, String).
        show(context, message);
    }
}
