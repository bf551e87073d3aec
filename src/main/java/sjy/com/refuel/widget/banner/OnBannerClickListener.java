/*
 * Single-method callback that receives the page index of a tapped banner.
 */
package sjy.com.refuel.widget.banner;

/**
 * 轮播图点击，position 为真实页码
 */
public interface OnBannerClickListener {

    void onItemClick(int position);
}
