/*
 * Ends the daily list's pull-to-refresh when a message is posted to the fragment's refreshHandler,
 * choosing the action by message code.
 */
package com.garvinex.suite.wallpaper.daily;

import android.os.Handler;
import android.os.Message;

import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ToastUtils;

class DailyRefreshHandler extends Handler {

    final DailyWallpaperFragment fragment;

    DailyRefreshHandler(DailyWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 0 ends the refresh and shows the no-more-pictures toast; getStringSafe gives an
            // empty string if the fragment is detached.
            case 0:
                fragment.pullListView.onRefreshComplete();
                ToastUtils.showToast(fragment.getAppContext(), fragment.getStringSafe(R.string.no_more_pic));
                break;
            // Code -1 also resets the loader's loading flag, so a later pull or page request is
            // not refused by isLoading. Other codes are ignored.
            case -1:
                fragment.pullListView.onRefreshComplete();
                if (fragment.wallpaperLoader != null) {
                    fragment.wallpaperLoader.setLoading(false);
                }
            default:
                break;
        }

    }
}
