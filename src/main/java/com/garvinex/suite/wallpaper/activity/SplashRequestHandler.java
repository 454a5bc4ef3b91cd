/*
 * Handles the splash screen's wallpaper list request and keeps SplashScreenActivity's
 * onlineConfigLoaded and networkRequested flags in step with it. Start clears both flags, and
 * every success or failure sets onlineConfigLoaded. networkRequested is set only for a parsed
 * result whose isResult is true, which is also the only case that caches the JSON. A failure or a
 * bad result hands over to checkNetwork.
 */
package com.garvinex.suite.wallpaper.activity;

import android.text.TextUtils;

import com.garvinex.suite.wallpaper.data.JsonStrCache;
import com.garvinex.suite.wallpaper.http.JsonResponseHandler;
import com.garvinex.suite.wallpaper.model.BaseModel;
import com.garvinex.suite.wallpaper.parser.WallpaperListParser;

import org.apache.http.Header;

class SplashRequestHandler extends JsonResponseHandler {

    final SplashScreenActivity activity;

    SplashRequestHandler(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.onlineConfigLoaded = false;
        activity.networkRequested = false;
        // leaveRequested becomes true when the splash animation ends, so the progress bar shows
        // only if the animation has already finished.
        if (activity.leaveRequested) {
            activity.progressBar.startAnimation();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String jsonString, Object data) {
        activity.progressBar.stop();
        activity.onlineConfigLoaded = true;
        activity.networkRequested = false;

        if (data == null) {
            activity.checkNetwork();
        } else if (!((BaseModel) data).isResult()) {
            activity.checkNetwork();
        } else {
            activity.networkRequested = true;

            if (!TextUtils.isEmpty(jsonString)) {
                JsonStrCache.getInstance(activity.getApplicationContext()).setJsonStr(
                        jsonString);
            }

            // Before the animation ends, nothing is sent from here; the animation-end listener
            // sends -100 itself when it then finds both flags set.
            if (activity.leaveRequested) {
                activity.handler.sendEmptyMessage(-100);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, String errMsg, Object data) {
        activity.checkNetwork();
        activity.onlineConfigLoaded = true;
        activity.networkRequested = false;
        activity.progressBar.stop();
    }

    @Override
    protected Object parseResponse(String result, boolean fromCache) {
        return WallpaperListParser.parseWallpapers(result);
    }

}
