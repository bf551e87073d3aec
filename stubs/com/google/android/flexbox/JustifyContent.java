/*
 * Stand-in for Flexbox (com.google.android.flexbox.JustifyContent), a library no registry serves in a
 * support-library build. Written from this project's callers; values as in flexbox 0.3/1.0.
 */
package com.google.android.flexbox;

/** How items are spread along a line. */
public final class JustifyContent {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;

    private JustifyContent() {
    }
}
