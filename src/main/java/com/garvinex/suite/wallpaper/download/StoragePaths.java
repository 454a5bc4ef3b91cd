package com.garvinex.suite.wallpaper.download;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.File;

/**
 * The app's folders on external storage: caches (image loader, blur, temp, mix) under the cache
 * folder, downloads and wallpapers under the files folder. Each getter creates its folder.
 */
public class StoragePaths {

    private static String dir(File root, String name) {
        File dir = new File(root, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The image loader's disk cache; its files are named by the loader's file-name generator. */
    public static String getImagesDir(Context context) {
        return dir(context.getExternalCacheDir(), "images");
    }

    public static String getBlurImagesDir(Context context) {
        return dir(context.getExternalCacheDir(), "blur");
    }

    public static String getTempDir(Context context) {
        return dir(context.getExternalCacheDir(), "temp");
    }

    public static String getMixDir(Context context) {
        return dir(context.getExternalCacheDir(), "mix");
    }

    public static String getDownloadDir(Context context) {
        return dir(context.getExternalFilesDir(null), "download");
    }

    public static String getWallpaperDir(Context context) {
        return dir(context.getExternalFilesDir(null), "wallpaper");
    }

    /** Where the wallpaper of url is downloaded to, named by the MD5 of url. */
    public static String getWallpaperFile(Context context, String url) {
        return getDownloadDir(context) + File.separator + new Md5FileNameGenerator().generate(url);
    }
}
