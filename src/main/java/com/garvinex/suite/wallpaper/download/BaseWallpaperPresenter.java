/*
 * Holds state shared by wallpaper presenters: the context, an AllowedChecker, a loading flag, a
 * hasNext flag that starts true, a position and cached list for a subclass to restore, and one
 * lazily built AsyncHttpClient.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.List;

public abstract class BaseWallpaperPresenter {
    protected static final String KEY_LAST_MINE_POSITION = "LastMinePosition";
    protected static final String KEY_LAST_MINE_IMAGE_LIST = "LastMineImageList";
    protected Context context;
    protected boolean loading;
    protected boolean hasNext;
    protected int position;
    protected AllowedChecker checker;

    protected List<WallpaperModel> cachedWallpapers;
    protected AsyncHttpClient httpClient;

    public BaseWallpaperPresenter(Context context, AllowedChecker checker) {
        this.loading = false;
        this.hasNext = true;
        this.context = context;
        this.checker = checker;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasNext() {
        return hasNext;
    }

    /**
     * Double-checked creation: the first caller builds the client under the presenter's lock, and
     * every later call returns that same instance.
     */
    protected AsyncHttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (this) {
                if (httpClient == null) {
                    httpClient = new AsyncHttpClient();
                }
            }
        }
        return httpClient;
    }

}
