/*
 * Lazily created single instance that loads wallpaper images through a second cache directory.
 * loadImage maps the url to a file name. When the source image exists, it either decodes the
 * cached copy or submits a BitmapSaveTask to create it. Both run on a one-thread executor and
 * deliver through the main-looper handler. When the source image is absent, the callback is not
 * called.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class WallpaperImageLoader {

    private static WallpaperImageLoader instance;

    private Context context;

    private com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator fileNameEncoder;

    /**
     * Package-visible so DecodeRunnable can build the cached file path. It is reset from
     * StoragePaths on every getInstance call.
     */
    String cacheDir;

    private final int poolSize = 1;

    /**
     * With a single thread, decode and save tasks run one at a time in submission order.
     */
    private ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(poolSize);

    /**
     * Bound to the main looper, so bitmaps posted through it reach callbacks on the main thread.
     */
    Handler mainHandler;

    private WallpaperImageLoader(Context context) {
        this.context = context;
        fileNameEncoder = new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The context from the first call is kept for the instance's lifetime; later calls only
     * refresh cacheDir.
     */
    public static WallpaperImageLoader getInstance(Context context) {
        if(instance == null){
            instance = new WallpaperImageLoader(context);
        }
        instance.initCacheDir();
        return instance;
    }

    private void initCacheDir() {
        cacheDir = StoragePaths.getBlurImagesDir(context);
    }

    public void loadImage(String url, BitmapCallback loadCallback) {
        try {
            // The generated name is used for both the source file in the images directory and the
            // copy in the cache directory.
            String fileName = fileNameEncoder.generate(url);
            String sourcePath = StoragePaths.getImagesDir(context) + File.separator + fileName;
            File source = new File(sourcePath);
            if (source.exists()) {
                String destPath = cacheDir + File.separator + fileName;
                File cacheFile = new File(destPath);
                if (cacheFile.exists()) {
                    executor.execute(new DecodeRunnable(this, fileName, loadCallback));
                } else {
                    executor.submit(new BitmapSaveTask(context, fileName, cacheDir, sourcePath, 4, loadCallback, mainHandler));
                }
            }
        } catch (Throwable e) {
        }
    }

}
