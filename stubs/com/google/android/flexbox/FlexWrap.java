/*
 * Stand-in for Flexbox (com.google.android.flexbox.FlexWrap), a library no registry serves in a support-library
 * build. Written from this project's callers; values as in flexbox 0.3/1.0.
 */
package com.google.android.flexbox;

/** Whether items wrap onto further lines. */
public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
