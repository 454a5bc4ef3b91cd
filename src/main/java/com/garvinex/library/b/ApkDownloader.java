/*
 * Downloader that saves APKs into the public Download directory, naming each file from the URL's
 * MD5 hash and the current time in milliseconds; it keeps no record of downloads.
 */
package com.garvinex.library.b;

import android.content.Context;
import android.os.Environment;

import com.garvinex.library.h.Md5Utils;

public class ApkDownloader extends BaseDownloader {

    private static ApkDownloader instance = null;
    // One of the standard public directories, as DownloadManager requires: "Download".
    private String apkDir = Environment.DIRECTORY_DOWNLOADS;

    private ApkDownloader(Context context) {
        super(context);
    }

    public static ApkDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                instance = new ApkDownloader(context);
            }
        }
        return instance;
    }

    @Override
    public String getDownloadDir() {
        return apkDir;
    }

    @Override
    public String generateFileName(String url) {
        // The timestamp suffix gives each download of the same URL its own file name.
        return Md5Utils.md5(url) + "_" + System.currentTimeMillis() + ".apk";
    }

    @Override
    public void recordDownload(String url, String title) {
    }

}
