/*
 * Stand-in for RichText 3.0.x (com.zzhoujay.richtext.CacheType), a library no registry serves.
 * Written from this project's callers (CacheType.all); not the library's source.
 */
package com.zzhoujay.richtext;

/** What is kept after rendering: nothing, the parsed layout, or everything. */
public enum CacheType {
    none, layout, all
}
