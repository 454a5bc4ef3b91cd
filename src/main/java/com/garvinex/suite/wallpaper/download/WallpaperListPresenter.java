/*
 * Holds the wallpaper list of a list screen and fills it from the network, the saved JSON cache or
 * saved instance state. The cache and disk loaders call onDataLoaded directly, and network pages
 * reach it through PageResponseHandler. onDataLoaded updates the has-next flag, replaces or
 * extends the list, stores the raw JSON of a refreshed network page, and notifies observers
 * through the lazily created ExecuteNotifier. Observers added with setDataListener before a load
 * receive its dispatches.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garvinex.suite.wallpaper.data.JsonStrCache;
import com.garvinex.suite.wallpaper.dispatch.ExecuteNotifier;
import com.garvinex.suite.wallpaper.dispatch.ExecuteObserver;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.http.WallpaperApi;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.parser.WallpaperListParser;

import java.util.LinkedList;
import java.util.List;

public class WallpaperListPresenter extends BaseWallpaperPresenter {

    public WallpaperListPresenter(Context context, AllowedChecker checker) {
        super(context, checker);
        // Called here so the notifier exists before any observer is added.
        getController();
        wallpapers = new LinkedList<>();
    }

    /**
     * Cleared on refresh and appended to otherwise, only by onDataLoaded and loadWithCache.
     */
    private List<WallpaperModel> wallpapers;

    private ExecuteNotifier controller;


    /**
     * Package-level so PageResponseHandler can call it. A null response or one that isn't a
     * MoreDataModel becomes a failure dispatch.
     */
    final void onDataLoaded(String key, boolean refresh, ExecuteType loadType, String responseString, Object response) {
        if(response!=null && response instanceof MoreDataModel) {
            MoreDataModel model = (MoreDataModel) response;
            setHasNext(model.isHasNext());
            if(refresh) {
                wallpapers.clear();
            }
            wallpapers.addAll(model.getWallpaperList());
            // Only a refresh with a non-empty raw string overwrites the JSON cache. The cache and
            // disk loads pass null and never write it.
            if ( refresh && !TextUtils.isEmpty(responseString)) {
                JsonStrCache.getInstance(context).setJsonStr(responseString);
            }
            getController().dispatchSuccess(key, refresh, loadType, model);
        } else {
            getController().dispatchFailure(key);
        }
    }

    public int getLastDailyPosition() {
        return position;
    }

    public void restoreState(Bundle savedInstanceState) {
        if(savedInstanceState !=null) {
            // The keys match those written by saveState. loadWithCache reads the restored list.
            position = savedInstanceState.getInt("LastDailyPosition");
            cachedWallpapers = (List<WallpaperModel>) savedInstanceState.getSerializable("LastDailyImageList");
        } else {
            // With no saved state, position resets to 0 and the restored list is dropped, so
            // loadWithCache falls back to the JSON cache.
            position = 0;
            cachedWallpapers = null;
        }
    }

    public void saveState(Bundle outState, LinkedList<WallpaperModel> dailyImageList, int lastDailyPosition) {
        // Nothing is written unless both the bundle and the list are non-null.
        if(outState !=null&& dailyImageList !=null) {
            outState.putInt("LastDailyPosition", lastDailyPosition);
            outState.putSerializable("LastDailyImageList", dailyImageList);
        }
    }

    public void setDataListener(ExecuteObserver dataListener) {
        getController().addObserver(dataListener);
    }

    public void loadWithCache(String key) {
        // Restored items are shown as COMEBACK with has-next forced to true. Otherwise the saved
        // JSON is parsed and shown as INIT, and a result that isn't a MoreDataModel becomes a
        // failure dispatch.
        if (cachedWallpapers != null){
            MoreDataModel model = new MoreDataModel();
            model.setWallpaperList(cachedWallpapers);
            // onDataLoaded clears the list on refresh before adding the same items, so the list
            // ends up holding them once.
            wallpapers.addAll(cachedWallpapers);
            model.setHasNext(true);
            onDataLoaded(key, true, ExecuteType.COMEBACK, null, model);
        } else {
            Object model = WallpaperListParser.parseWallpapers(JsonStrCache.getInstance(context).getJsonStr());
            MoreDataModel moreDataModel;
            if (model!=null && model instanceof MoreDataModel)
                moreDataModel = (MoreDataModel) model;
            else
                moreDataModel = null;
            onDataLoaded(key, true, ExecuteType.INIT, null, moreDataModel);
            if (moreDataModel!=null && moreDataModel.getWallpaperList()!=null && !moreDataModel.getWallpaperList().isEmpty()){
                WallpaperModel first = moreDataModel.getWallpaperList().get(0);
                if (DateUtils.isToday(first.getPubTime())) {
                }
            }
        }
    }

    public void loadWallpapers(String key, boolean firstReq, ExecuteType loadType, long pubTime) {
        // Requests 30 items for the given publish time with the base class's client. firstReq
        // becomes the refresh flag, so a first request replaces the list.
        WallpaperApi.loadCategoryWallpapers(context, pubTime, 30, getHttpClient(),
                new PageResponseHandler(this, key, firstReq, loadType));
    }

    public ExecuteNotifier getController() {
        // Creates the notifier on first use. The second null check inside the lock covers callers
        // that passed the first check together.
        if (controller == null) {
            synchronized (this){
                if (controller == null){
                    controller = new ExecuteNotifier();
                }
            }
        }
        return controller;
    }

    public void loadFromDisk(String key) {
        // Like the JSON-cache branch of loadWithCache, but it ignores restored items and always
        // dispatches as INIT with refresh.
        Object model = WallpaperListParser.parseWallpapers(JsonStrCache.getInstance(context).getJsonStr());
        MoreDataModel moreDataModel;
        if (model!=null && model instanceof MoreDataModel)
            moreDataModel = (MoreDataModel) model;
        else
            moreDataModel = null;
        onDataLoaded(key, true, ExecuteType.INIT, null, moreDataModel);
    }

    public List<WallpaperModel> getWallpapers() {
        // Returns the live list, not a copy, so later loads change what callers hold.
        return wallpapers;
    }
}
