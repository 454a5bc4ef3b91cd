/*
 * HTTP response handler that parses a wallpaper list and, on success, stores the raw JSON in
 * JsonStrCache. The response is cached only when parsing yields a MoreDataModel and the body is
 * non-empty. Failures are ignored, and no splash flags or messages change.
 */
package com.garvinex.suite.wallpaper.activity;

import android.content.Context;
import android.text.TextUtils;

import com.garvinex.suite.wallpaper.data.JsonStrCache;
import com.garvinex.suite.wallpaper.http.JsonResponseHandler;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.parser.WallpaperListParser;

import org.apache.http.Header;

class SplashMoreDataHandler extends JsonResponseHandler {

    final SplashScreenActivity activity;

    SplashMoreDataHandler(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String jsonString, Object data) {
        // A parse result that is null or not a MoreDataModel leaves the cache as it was.
        if (data == null || !(data instanceof MoreDataModel)) {
            return;
        }

        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        final Context context = activity.getApplicationContext();
        JsonStrCache.getInstance(context).setJsonStr(jsonString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, String errMsg, Object data) {

    }

    @Override
    protected Object parseResponse(String result, boolean fromCache) {
        return WallpaperListParser.parseWallpapers(result);
    }

}
