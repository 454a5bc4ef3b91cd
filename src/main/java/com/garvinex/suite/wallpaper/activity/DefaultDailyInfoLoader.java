/*
 * Runnable that loads the bundled default daily list from assets into JsonStrCache, then tells the
 * splash handler to go home with -100. An empty file leaves the cache unchanged but still sends
 * -100, while a read error skips the message entirely.
 */
package com.garvinex.suite.wallpaper.activity;

import android.text.TextUtils;

import com.garvinex.suite.utils.io.IoUtils;
import com.garvinex.suite.wallpaper.data.JsonStrCache;

class DefaultDailyInfoLoader implements Runnable {

    final SplashScreenActivity activity;

    DefaultDailyInfoLoader(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            final String jsonStr = IoUtils.readToString(activity.getApplicationContext()
                    .getAssets().open("default_daily_infos.txt"), "utf-8");
            if (!TextUtils.isEmpty(jsonStr)) {
                JsonStrCache.getInstance(activity.getApplicationContext()).setJsonStr(jsonStr);
            }
            activity.handler.sendEmptyMessage(-100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
