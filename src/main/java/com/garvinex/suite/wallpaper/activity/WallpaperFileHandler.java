package com.garvinex.suite.wallpaper.activity;

import android.widget.Toast;

import com.garvinex.suite.wallpaper.data.WallpaperDao;
import com.garvinex.suite.wallpaper.http.FileResponseHandler;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.util.ToastUtils;

import java.io.File;

/**
 * Download callback of the share panel and of set-wallpaper. With apply the finished file becomes
 * the wallpaper; without it the download is kept in "Mine" and reported. No file means no network.
 */
class WallpaperFileHandler extends FileResponseHandler {

    final BaseWallpaperActivity activity;
    final WallpaperModel model;
    final boolean apply;

    WallpaperFileHandler(BaseWallpaperActivity activity, WallpaperModel model, boolean apply) {
        this.activity = activity;
        this.model = model;
        this.apply = apply;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onComplete(String filePath, File handlerFile, boolean fromCache) {
        if (handlerFile == null) {
            ToastUtils.showToast(activity.getApplicationContext(), R.string.no_network);
        } else if (apply) {
            activity.applyWallpaper(handlerFile, model);
        } else {
            WallpaperDao.save(model);
            ToastUtils.showToast(activity.getApplicationContext(), R.string.download_wallpaper_succ);
        }
    }

    @Override
    public void onResponse(String message) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
