/*
 * One banner page: createView builds a center-cropped ImageView, and updateUI later puts an image
 * resource into it.
 */
package com.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * ConvenientBanner 的一页：一张图片，数据是图片资源 id
 */
public class BannerViewHolder {

    protected ImageView imageView;

    public View createView(Context context) {
        // Each call makes a new view and replaces the held reference, so updateUI acts on the most
        // recently created view.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public void updateUI(Context context, int position, Object data) {
        // Data that is not an Integer is ignored and the previous image stays; createView must
        // have run first, or imageView is null.
        if (data instanceof Integer) {
            imageView.setImageResource((Integer) data);
        }
    }
}
