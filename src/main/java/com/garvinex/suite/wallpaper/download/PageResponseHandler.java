/*
 * Handles one page request of the wallpaper list. It parses the JSON body into a list model, sets
 * the owner's loading flag for the length of the request, and passes start, success and failure on
 * to the owner's controller or onDataLoaded.
 */
package com.garvinex.suite.wallpaper.download;

import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.http.JsonResponseHandler;
import com.garvinex.suite.wallpaper.parser.WallpaperListParser;

import org.apache.http.Header;

class PageResponseHandler extends JsonResponseHandler {

    final ExecuteType loadType;
    final String key;
    /**
     * Passed on as onDataLoaded's refresh flag: true clears the list before this page is added.
     */
    final boolean refresh;
    final WallpaperListPresenter owner;

    PageResponseHandler(WallpaperListPresenter owner, String key, boolean refresh, ExecuteType loadType) {
        this.owner = owner;
        this.key = key;
        this.refresh = refresh;
        this.loadType = loadType;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error,
                          String errorResponse, Object errorResponseObject) {
        owner.setLoading(false);
        // The loading flag is cleared either way. Failure is dispatched only when there is no
        // checker or the checker reports not allowed; when it reports allowed, observers hear
        // nothing.
        if(owner.checker == null || !owner.checker.isAllowed()) {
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
        // Same gate as onFailure. A dropped success leaves both the list and the JSON cache
        // unchanged.
        if(owner.checker == null || !owner.checker.isAllowed()) {
            owner.onDataLoaded(key, refresh, loadType, responseString, response);
        }
    }

    @Override
    protected Object parseResponse(String responseString, boolean rawJsonResponse) {
        // Parsing happens here, so onSuccess receives the parsed model as response. The
        // raw-response flag is not used.
        return WallpaperListParser.parseWallpapers(responseString);
    }
}
