/*
 * Loads the image url of BannerAction items into the inherited imageView with Glide, and passes
 * every other data type to the base class unchanged.
 */
package sjy.com.refuel.widget;

import android.content.Context;

import com.bumptech.glide.Glide;

import sjy.com.refuel.model.BannerAction;

/**
 * 与 com.common.widget.BannerViewHolder 相同，另外显示广告（BannerAction）的网络图片
 */
public class BannerViewHolder extends com.common.widget.BannerViewHolder {

    @Override
    public void updateUI(Context context, int position, Object data) {
        if (data instanceof BannerAction) {
            Glide.with(context).load(((BannerAction) data).getBanner_img_url()).into(imageView);
        } else {
            super.updateUI(context, position, data);
        }
    }
}
