/*
 * Sets up the process-wide Universal Image Loader singleton with memory and disk caching on by
 * default, so it must run before any ImageLoader load or display call.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * Builds a loader configuration rooted at StoragePaths.getImagesDir and hands it to ImageLoader.
 */
public class ImageLoaderInit {

    public static void initImageLoader(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        File imagesDir = new File(StoragePaths.getImagesDir(context));
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(4)
                .defaultDisplayImageOptions(options)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(imagesDir))
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator())
                .threadPoolSize(3)
                .build();

        ImageLoader.getInstance().init(config);
    }
}
