package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garvinex.suite.wallpaper.data.JsonStrCache;
import com.garvinex.suite.wallpaper.dispatch.ExecuteNotifier;
import com.garvinex.suite.wallpaper.dispatch.ExecuteObserver;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.http.WallpaperApi;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.parser.FreeWallpaperParser;
import com.garvinex.suite.wallpaper.util.DateUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Loader for the VIP wallpaper list, the sibling of WallpaperListPresenter. Pages follow the last
 * item's publish time, and refreshed pages are cached under JsonStrCache's VIP key.
 */
public class WallpaperListLoader extends BaseWallpaperPresenter {

    /**
     * Own keys, as all loaders save into the same Bundle.
     */
    private static final String KEY_LAST_VIP_POSITION = "LastVipPosition";
    private static final String KEY_LAST_VIP_IMAGE_LIST = "LastVipImageList";

    private List<WallpaperModel> wallpapers;

    private ExecuteNotifier controller;

    public WallpaperListLoader(Context context, AllowedChecker checker) {
        super(context, checker);
        getController();
        wallpapers = new LinkedList<>();
    }

    /**
     * As in WallpaperListPresenter: a MoreDataModel replaces the list on refresh and is appended
     * otherwise; anything else is a failure.
     */
    final void onDataLoaded(String key, boolean refresh, ExecuteType loadType, String responseString, Object response) {
        if (response instanceof MoreDataModel) {
            MoreDataModel model = (MoreDataModel) response;
            setHasNext(model.isHasNext());
            if (refresh) {
                wallpapers.clear();
            }
            wallpapers.addAll(model.getWallpaperList());
            if (refresh && !TextUtils.isEmpty(responseString)) {
                JsonStrCache.getInstance(context).setVipJsonStr(responseString);
            }
            getController().dispatchSuccess(key, refresh, loadType, model);
        } else {
            getController().dispatchFailure(key);
        }
    }

    /**
     * A setting: while the promotion runs, every VIP wallpaper is free and the key tips are hidden.
     */
    public boolean isPromoEnabled() {
        return context.getResources().getBoolean(R.bool.vip_promo_enabled);
    }

    Object parseWallpapers(String responseString) {
        return FreeWallpaperParser.parseFreeWallpapers(context, responseString, isPromoEnabled());
    }

    public void setListener(ExecuteObserver listener) {
        getController().addObserver(listener);
    }

    /**
     * Asks the server for the first page.
     */
    public void loadInitial(String key) {
        requestPage(key, true, ExecuteType.INIT);
    }

    /**
     * The saved list comes back as COMEBACK; without one, the cached JSON is dispatched as INIT, an
     * empty or unreadable cache as a failure.
     */
    public void loadFromCache(String key) {
        if (cachedWallpapers != null) {
            MoreDataModel model = new MoreDataModel();
            model.setWallpaperList(cachedWallpapers);
            model.setHasNext(true);
            onDataLoaded(key, true, ExecuteType.COMEBACK, null, model);
        } else {
            onDataLoaded(key, true, ExecuteType.INIT, null,
                    parseWallpapers(JsonStrCache.getInstance(context).getVipJsonStr()));
        }
    }

    /**
     * A refresh asks for the newest page; otherwise the page before the last item's publish time.
     */
    public void requestPage(String key, boolean refresh, ExecuteType loadType) {
        long pubTime = 0;
        if (!refresh && !wallpapers.isEmpty()) {
            pubTime = DateUtils.parseDateToEpochSeconds(wallpapers.get(wallpapers.size() - 1).getPubTime());
        }
        WallpaperApi.loadVipWallpapers(context, pubTime, 30, getHttpClient(),
                new VipPageResponseHandler(this, key, refresh, loadType));
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(KEY_LAST_VIP_POSITION);
            cachedWallpapers = (List<WallpaperModel>) savedInstanceState.getSerializable(KEY_LAST_VIP_IMAGE_LIST);
        } else {
            position = 0;
            cachedWallpapers = null;
        }
    }

    public void saveState(Bundle outState, LinkedList<WallpaperModel> vipImageList, int lastVipPosition) {
        if (outState != null && vipImageList != null) {
            outState.putInt(KEY_LAST_VIP_POSITION, lastVipPosition);
            outState.putSerializable(KEY_LAST_VIP_IMAGE_LIST, vipImageList);
        }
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

    public List<WallpaperModel> getWallpapers() {
        return wallpapers;
    }
}
