/*
 * Gives Glide a size-limited LRU disk cache in the image save folder from FileUtils; @GlideModule
 * lets Glide's annotation processor find this module. The size 47185920 is 45 × 1024 × 1024 bytes.
 */
package com.zennolio.xuewen.helper;

import android.content.Context;

import com.base.xuewen.utils.FileUtils;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.zennolio.xuewen.util.LogUtil;

/**
 * 设置glide 缓存数据
 *
 */
@GlideModule
public class GlideCache extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 45 MB disk cache
        builder.setDiskCache(new DiskLruCacheFactory( FileUtils.getSaveImgPath(),  47185920));
        // Logs the cache folder each time Glide builds with these options.
        LogUtil.e("-------FileUtils.getSaveImgPath()------" + FileUtils.getSaveImgPath());
    }
}
