/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary.ImmersionBar), a library no registry serves.
 * Written from this project's callers (with(Activity).statusBarDarkFont(boolean, float).init()); not the
 * library's source.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of one activity: white by default; with dark font the status bar icons are drawn dark
 * where the system allows it, otherwise the bar is darkened by the given alpha so light icons stay readable.
 */
public class ImmersionBar {

    private final Activity activity;
    private boolean darkFont;
    private float statusBarAlpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity不能为null");
        }
        return new ImmersionBar(activity);
    }

    /** @param alpha how much black to lay over the bar where dark icons are not possible (0..1) */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        this.darkFont = isDarkFont;
        this.statusBarAlpha = alpha;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Unlike ImmersionBar, these flags never include the layout-fullscreen ones. The
        // activity's content therefore stays below the status bar instead of running under it.
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.WHITE);
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            int dark = Math.round(255 * (1 - Math.max(0f, Math.min(1f, statusBarAlpha))));
            window.setStatusBarColor(Color.rgb(dark, dark, dark));
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
