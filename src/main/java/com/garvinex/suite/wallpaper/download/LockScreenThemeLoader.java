package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.text.TextUtils;

import com.garvinex.suite.wallpaper.data.JsonStrCache;
import com.garvinex.suite.wallpaper.dispatch.ExecuteNotifier;
import com.garvinex.suite.wallpaper.dispatch.ExecuteObserver;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.http.WallpaperApi;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.parser.MoreDataParser;

/**
 * Loads the lock screen themes page by page. The first page is cached under JsonStrCache's theme
 * key and shown from there while it is fetched again.
 */
public class LockScreenThemeLoader extends BaseWallpaperPresenter {

    private ExecuteNotifier controller;

    /**
     * The page a non-refresh request asks for.
     */
    private int nextPage;

    public LockScreenThemeLoader(Context context) {
        super(context, null);
        getController();
    }

    /**
     * The refresh flag is dispatched as the observers' "replace the list" argument.
     */
    final void onDataLoaded(String key, boolean refresh, ExecuteType loadType, int page, String responseString, Object response) {
        if (response instanceof MoreDataModel) {
            MoreDataModel model = (MoreDataModel) response;
            setHasNext(model.isHasNext());
            nextPage = page + 1;
            if (refresh && !TextUtils.isEmpty(responseString)) {
                JsonStrCache.getInstance(context).setThemeJsonStr(responseString);
            }
            getController().dispatchSuccess(key, refresh, loadType, model);
        } else {
            getController().dispatchFailure(key);
        }
    }

    public void setListener(ExecuteObserver listener) {
        getController().addObserver(listener);
    }

    /**
     * Dispatches the cached first page, if any, then requests it from the server.
     */
    public void loadInitial(String key) {
        Object model = MoreDataParser.parseMoreData(context, JsonStrCache.getInstance(context).getThemeJsonStr());
        if (model instanceof MoreDataModel) {
            getController().dispatchSuccess(key, true, ExecuteType.INIT, (MoreDataModel) model);
        }
        requestPage(key, true, ExecuteType.INIT);
    }

    public void requestPage(String key, boolean refresh, ExecuteType loadType) {
        int page = refresh ? 0 : nextPage;
        WallpaperApi.loadLockScreenThemes(context, page, 20, getHttpClient(),
                new ThemePageResponseHandler(this, key, refresh, loadType, page));
    }

    public ExecuteNotifier getController() {
        if (controller == null) {
            synchronized (this) {
                if (controller == null) {
                    controller = new ExecuteNotifier();
                }
            }
        }
        return controller;
    }
}
