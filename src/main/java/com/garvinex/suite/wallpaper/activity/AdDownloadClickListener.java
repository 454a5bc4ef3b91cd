/*
 * Handles the ad's download button. Unless ThrottleGuard reports a call within the last 500 ms, it
 * logs an analytics event and then either launches the installed locker app or opens its store
 * page in a browser.
 */
package com.garvinex.suite.wallpaper.activity;

import android.content.Intent;
import android.view.View;

import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.app.BrowserUtils;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;

class AdDownloadClickListener implements View.OnClickListener {

    final LockerAdActivity activity;

    AdDownloadClickListener(LockerAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!ThrottleGuard.isRateLimited(500)) {
            Analytics.sendEvent(activity.getApplicationContext(), "ZUILockerClickDownload");
            // launch the locker if installed, otherwise open its store page
            if(AppInfo.isAppInstalled(activity.getApplicationContext(), "com.drarivo.suite.lockscreen.international")) {
                // Any Throwable from building or starting the launch intent skips the return, so
                // control drops to the store-page fallback below.
                try {
                    Intent intent = AppInfo.getLaunchIntent(activity.getApplicationContext(), "com.drarivo.suite.lockscreen.international");
                    activity.startActivity(intent);
                    return;
                } catch (Throwable e) {
                }
            }
            // Reached when the app is not installed or launching it failed.
            BrowserUtils.openUrl(activity.getApplicationContext(), "https://play.google.com/store/apps/details?id=com.drarivo.suite.lockscreen.international&referrer=utm_source%3Dzui_wallpaper");
        }
    }
}
