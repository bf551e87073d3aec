/*
 * Narrows the inherited createHolder so that implementations must return a BannerViewHolder.
 */
package sjy.com.refuel.widget.banner;

import com.common.widget.banner.ViewHolderCreator;

import sjy.com.refuel.widget.BannerViewHolder;

/**
 * 与 com.common.widget.banner.ViewHolderCreator 相同，返回 BannerViewHolder
 */
public interface BannerHolderCreator extends ViewHolderCreator {

    @Override
    BannerViewHolder createHolder();
}
