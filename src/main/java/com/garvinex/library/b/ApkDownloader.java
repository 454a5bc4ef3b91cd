package com.garvinex.library.b;

import android.content.Context;

import com.garvinex.library.h.Md5Utils;

public class ApkDownloader extends BaseDownloader {

    private static ApkDownloader instance = null;
    private String apkDir = "/Download/";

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
        return Md5Utils.md5(url) + "_" + System.currentTimeMillis() + ".apk";
    }

    @Override
    public void recordDownload(String url, String title) {
    }

}
