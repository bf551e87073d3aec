/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker.bean.ImageItem), a library no registry serves.
 * Written from this project's callers (item.path of the picked images); not the library's source.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** One picked picture. */
public class ImageItem implements Serializable {
    /** Picture name (file name). */
    public String name;
    /** Absolute path of the picture file. */
    public String path;

    /**
     * Unlike ImagePicker, which also compares addTime, equality here rests on the path alone,
     * ignoring case.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return path != null ? path.equalsIgnoreCase(item.path) : item.path == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
