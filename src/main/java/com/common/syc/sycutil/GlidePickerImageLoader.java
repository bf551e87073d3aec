package com.common.syc.sycutil;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Adapts the image picker's loader to Glide. width and height are not passed on, so Glide sizes
 * the image from the target ImageView.
 */
public class GlidePickerImageLoader implements ImageLoader {

    /**
     * 展示图片
     * @param activity
     * @param path
     * @param imageView
     * @param width
     * @param height
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Glide.with(activity) ties the request to the activity lifecycle.
        Glide.with(activity)
                .load(path)
                .into(imageView);
    }

    /**
     * 展示预览图片
     * @param activity
     * @param path
     * @param imageView
     * @param width
     * @param height
     */
    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Preview loads the same way as the thumbnail, with no separate size or quality.
        Glide.with(activity)
                .load(path)
                .into(imageView);
    }

    /**
     * 清除内存缓存
     */
    @Override
    public void clearMemoryCache() {
    }
}
