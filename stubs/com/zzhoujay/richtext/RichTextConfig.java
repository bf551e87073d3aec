/*
 * Stand-in for RichText 3.0.x (com.zzhoujay.richtext.RichTextConfig), a library no registry serves.
 * Written from this project's callers (RichText.fromHtml(..).cache(..).autoFix/noImage/clickable(..).into(..));
 * not the library's source.
 */
package com.zzhoujay.richtext;

import android.widget.TextView;

/** Settings for rendering one source text. */
public final class RichTextConfig {

    final String source;
    final CacheType cacheType;
    final boolean autoFix;
    final boolean noImage;
    final boolean clickable;

    private RichTextConfig(RichTextConfigBuild build) {
        this.source = build.source;
        this.cacheType = build.cacheType;
        this.autoFix = build.autoFix;
        this.noImage = build.noImage;
        this.clickable = build.clickable;
    }

    /** Builder returned by RichText.fromHtml. */
    public static final class RichTextConfigBuild {
        private final String source;
        private CacheType cacheType = CacheType.all;
        private boolean autoFix = true;
        private boolean noImage;
        private boolean clickable;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild cache(CacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        /** Scale images to the TextView's width. */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        /** Leave images out. */
        public RichTextConfigBuild noImage(boolean noImage) {
            this.noImage = noImage;
            return this;
        }

        /** Make links in the text clickable. */
        public RichTextConfigBuild clickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        /** Renders the text into the TextView. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.generateAndSet();
            return richText;
        }
    }
}
