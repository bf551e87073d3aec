/*
 * Stand-in for Flexbox (com.google.android.flexbox.AlignItems), a library no registry serves in a support-library
 * build. Written from this project's callers; values as in flexbox 0.3/1.0.
 */
package com.google.android.flexbox;

/** How items sit across a line (vertically in a row layout). */
public final class AlignItems {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;

    private AlignItems() {
    }
}
