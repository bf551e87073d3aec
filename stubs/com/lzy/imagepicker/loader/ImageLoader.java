/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker.loader.ImageLoader), a library no registry serves.
 * Written from this project's implementations (GlidePickerImageLoader in sjy.com.refuel.util and
 * com.common.syc.sycutil); not the library's source.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/** Loads pictures for the picker's grid and preview. */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
