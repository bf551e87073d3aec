/*
 * Called once per instantiated banner page, so each call should return a new holder.
 */
package com.common.widget.banner;

/**
 * 为 ConvenientBanner 的每一页创建一个 holder（com.common.widget.BannerViewHolder）
 */
public interface ViewHolderCreator {

    Object createHolder();
}
