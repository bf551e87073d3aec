/*
 * Stand-in for RichText 3.0.x (com.zzhoujay.richtext.RichText), a library no registry serves.
 * Written from this project's callers (fromHtml, initCacheDir, recycle); not the library's source. Renders HTML
 * with android.text.Html (the app's texts are <span><font color=..> fragments); images are left out.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RichText {

    /** Rendered texts by source, for CacheType.layout / all; emptied by recycle(). */
    private static final Map<String, Spanned> CACHE = new HashMap<>();
    private static File cacheDir;

    private final RichTextConfig config;
    private final TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    /** Starts the settings for an HTML source. */
    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Sets the disk cache folder (a "richText" folder in the app's cache dir). */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // This stub only stores the folder and never reads it, so nothing is written to disk,
        // whereas RichText keeps its cache files in this folder.
        cacheDir = dir;
    }

    /** Drops everything cached. */
    public static void recycle() {
        synchronized (CACHE) {
            CACHE.clear();
        }
    }

    void generateAndSet() {
        String source = config.source == null ? "" : config.source;
        Spanned spanned = null;
        // Here layout and all act the same: both keep the whole rendered text. The library keeps
        // images only under all.
        if (config.cacheType != CacheType.none) {
            synchronized (CACHE) {
                spanned = CACHE.get(source);
            }
        }
        if (spanned == null) {
            spanned = parse(source);
            if (config.cacheType != CacheType.none) {
                synchronized (CACHE) {
                    CACHE.put(source, spanned);
                }
            }
        }
        if (config.clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(spanned);
    }

    @SuppressWarnings("deprecation")
    private Spanned parse(String source) {
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(source);
        // No image loader here: with noImage the image placeholders are taken out, otherwise they stay as the
        // platform draws them (autoFix has nothing to scale).
        if (config.noImage) {
            SpannableStringBuilder builder = new SpannableStringBuilder(html);
            for (ImageSpan span : builder.getSpans(0, builder.length(), ImageSpan.class)) {
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);
                builder.removeSpan(span);
                builder.delete(start, end);
            }
            return builder;
        }
        return html;
    }
}
