/*
 * Turns one lock screen theme page response into a model and hands it to the LockScreenThemeLoader
 * that sent it. onStart marks the loader busy and dispatches a start for the key. onSuccess clears
 * the busy flag and lets owner.onDataLoaded dispatch the page. onFailure clears the flag and
 * dispatches a failure.
 */
package com.garvinex.suite.wallpaper.download;

import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.http.JsonResponseHandler;
import com.garvinex.suite.wallpaper.parser.MoreDataParser;

import org.apache.http.Header;

/**
 * Carries the key, refresh flag, load type and page number of one theme page request.
 */
class ThemePageResponseHandler extends JsonResponseHandler {

    final ExecuteType loadType;
    final String key;
    final boolean refresh;
    /**
     * The page this request asked for; after a MoreDataModel arrives, onDataLoaded sets the
     * loader's next page to page + 1, so page 0 leads to page 1.
     */
    final int page;
    final LockScreenThemeLoader owner;

    ThemePageResponseHandler(LockScreenThemeLoader owner, String key, boolean refresh, ExecuteType loadType, int page) {
        this.owner = owner;
        this.key = key;
        this.refresh = refresh;
        this.loadType = loadType;
        this.page = page;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error,
                          String errorResponse, Object errorResponseObject) {
        owner.setLoading(false);
        owner.getController().dispatchFailure(key);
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
        owner.onDataLoaded(key, refresh, loadType, page, responseString, response);
    }

    @Override
    protected Object parseResponse(String responseString, boolean rawJsonResponse) {
        // Anything other than a MoreDataModel, such as an unreadable body, makes onDataLoaded
        // dispatch a failure rather than a success.
        return MoreDataParser.parseMoreData(owner.context, responseString);
    }
}
