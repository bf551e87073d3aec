/*
 * Configures Glide's global caches: a 100 MB disk cache in the app's external cache directory and
 * an in-memory LRU cache sized from the heap limit. No extra components are registered.
 */
package com.common.syc.sycutil;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

/**
 * 继承GlideModule接口, 用来进行全局可配置
 */
public class RefuelGlideModule implements GlideModule {
    /**
     * 配置内存缓存和磁盘缓存
     * @param context
     * @param builder
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置磁盘缓存100M
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, 100 * 1024 * 1024));

        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // One eighth of the maximum heap; for example, a 256 MB heap gives a 32 MB memory cache.
        int memoryCacheSize = maxMemory / 8;
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
