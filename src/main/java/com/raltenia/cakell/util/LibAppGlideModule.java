/*
 * Registers the app's Glide configuration, which sets the disk cache size and turns off manifest
 * scanning for extra modules.
 */
package com.raltenia.cakell.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public class LibAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        //设置缓存文件大小(磁盘)
        int diskCacheSizeBytes = 1024 * 1024 * 500;
        // 1024 × 1024 × 500 = 524,288,000 bytes, or 500 MiB, kept in the app's internal cache
        // directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from searching the manifest for legacy modules.
        return false;
    }
}
