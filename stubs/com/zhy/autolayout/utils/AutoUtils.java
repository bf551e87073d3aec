/*
 * Stand-in for AndroidAutoLayout 1.4.5 (com.zhy.autolayout.utils.AutoUtils), a library no registry serves.
 * Written from this project's callers (auto(View), getPercentWidthSize(int), getPercentHeightSize(int)); not the
 * library's source.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Scales sizes given in design pixels to the screen: a design width of design_width px maps to the screen width,
 * design_height px to the screen height. The design size comes from the application's manifest meta-data
 * "design_width" / "design_height", read the first time a Context is seen (an Auto* layout or a view passed to
 * auto). Without that meta-data sizes are left as they are.
 */
public class AutoUtils {

    private static final Object LOCK = new Object();
    private static boolean initialized;
    private static int designWidth;
    private static int designHeight;
    private static int screenWidth;
    private static int screenHeight;

    /** Reads the design size from the manifest and the screen size from the display, once. */
    public static void init(Context context) {
        synchronized (LOCK) {
            if (initialized || context == null) {
                return;
            }
            initialized = true;
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            try {
                ApplicationInfo info = app.getPackageManager()
                        .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                // Missing design_width or design_height leaves sizes unscaled here; AutoLayout
                // throws a RuntimeException asking for them in the manifest.
                Bundle meta = info.metaData;
                if (meta != null) {
                    designWidth = meta.getInt("design_width", 0);
                    designHeight = meta.getInt("design_height", 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                designWidth = 0;
                designHeight = 0;
            }
            DisplayMetrics metrics = app.getResources().getDisplayMetrics();
            screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
            screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        }
    }

    private static boolean scaling() {
        return designWidth > 0 && designHeight > 0 && screenWidth > 0 && screenHeight > 0;
    }

    /** Design px -> screen px along the width. */
    public static int getPercentWidthSize(int val) {
        if (!scaling()) {
            return val;
        }
        return (int) ((long) val * screenWidth / designWidth);
    }

    /** Design px -> screen px along the height. */
    public static int getPercentHeightSize(int val) {
        if (!scaling()) {
            return val;
        }
        return (int) ((long) val * screenHeight / designHeight);
    }

    /**
     * Scales the view's size, margins, padding and (for a TextView) text size from design px, and the same for
     * its children. A view is scaled only once, so calling it again for a reused holder view does nothing.
     */
    public static void auto(View view) {
        if (view == null) {
            return;
        }
        init(view.getContext());
        if (!scaling()) {
            return;
        }
        scale(view);
    }

    private static void scale(View view) {
        synchronized (SCALED) {
            if (!SCALED.add(view)) {
                return;
            }
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = getPercentWidthSize(params.width);
            }
            if (params.height > 0) {
                params.height = getPercentHeightSize(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = getPercentWidthSize(margins.leftMargin);
                margins.rightMargin = getPercentWidthSize(margins.rightMargin);
                margins.topMargin = getPercentHeightSize(margins.topMargin);
                margins.bottomMargin = getPercentHeightSize(margins.bottomMargin);
            }
            view.setLayoutParams(params);
        }
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPercentHeightSize((int) textView.getTextSize()));
        }
        // AutoLayout's auto scales only the view itself; this stub also scales every descendant.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i));
            }
        }
    }

    /** Views already scaled (weak, so views are not kept alive). */
    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
}
