/*
 * Handles one VIP wallpaper page response for a WallpaperListLoader. parseResponse reads the body
 * with the loader's parser, which follows the promotion setting. onStart marks the loader busy and
 * dispatches a start. onSuccess and onFailure both clear the busy flag first.
 */
package com.garvinex.suite.wallpaper.download;

import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.http.JsonResponseHandler;

import org.apache.http.Header;

/**
 * PageResponseHandler's counterpart for one VIP page request of a WallpaperListLoader.
 */
class VipPageResponseHandler extends JsonResponseHandler {

    final ExecuteType loadType;
    final String key;
    final boolean refresh;
    final WallpaperListLoader owner;

    VipPageResponseHandler(WallpaperListLoader owner, String key, boolean refresh, ExecuteType loadType) {
        this.owner = owner;
        this.key = key;
        this.refresh = refresh;
        this.loadType = loadType;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error,
                          String errorResponse, Object errorResponseObject) {
        owner.setLoading(false);
        // Observers hear of the failure only when the loader has no checker or its checker does
        // not allow; otherwise the response is dropped.
        if (owner.checker == null || !owner.checker.isAllowed()) {
            owner.getController().dispatchFailure(key);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        owner.setLoading(true);
        owner.getController().dispatchStart(key);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString, Object response) {
        owner.setLoading(false);
        if (owner.checker == null || !owner.checker.isAllowed()) {
            // Gated as in onFailure; onDataLoaded replaces the list on a refresh and appends the
            // page otherwise.
            owner.onDataLoaded(key, refresh, loadType, responseString, response);
        }
    }

    @Override
    protected Object parseResponse(String responseString, boolean rawJsonResponse) {
        return owner.parseWallpapers(responseString);
    }
}
