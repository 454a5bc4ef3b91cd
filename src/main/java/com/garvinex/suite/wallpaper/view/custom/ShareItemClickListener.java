/*
 * Routes a tap on a share-panel item to the panel's ShareClickListener after a rate-limit check,
 * recording an analytics event for each type it routes. Download and share need a network: without
 * one, a no-network toast is shown and neither the event nor the listener call happens. Locker and
 * set-wallpaper skip the network check.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.wallpaper.adapter.ShareListener;
import com.garvinex.suite.wallpaper.adapter.ShareType;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;
import com.garvinex.suite.wallpaper.util.ToastUtils;

class ShareItemClickListener implements ShareListener {
    final SharePanelView panel;

    ShareItemClickListener(SharePanelView panel) {
        this.panel = panel;
    }

    @Override
    public void onShareSelected(ShareType shareType) {
        if (ThrottleGuard.isRateLimited()) {
            return;
        }

        // Share types other than these four fall through and do nothing.
        if (shareType == ShareType.DOWNLOAD) {
            if (!NetworkUtils.isNetworkAvailable(panel.getApplicationContext())) {
                ToastUtils.showToast(panel.getApplicationContext(), R.string.no_network);
            } else {
                Analytics.sendEvent(panel.getApplicationContext(), "SubToolClickDownloadWallpaper");
                // When no listener is set, the event is still recorded.
                if (panel.shareListener != null) {
                    panel.shareListener.onDownload();
                }
            }
        } else if (shareType == ShareType.OTHER) {
            if (!NetworkUtils.isNetworkAvailable(panel.getApplicationContext())) {
                ToastUtils.showToast(panel.getApplicationContext(), R.string.no_network);
            } else {
                Analytics.sendEvent(panel.getApplicationContext(), "SubToolClickShareWallpaper");
                if (panel.shareListener != null) {
                    // The other-share type always reaches the listener with the reference "other".
                    panel.shareListener.onShare("other");
                }
            }
        } else if (shareType == ShareType.LOCKER) {
            Analytics.sendEvent(panel.getApplicationContext(), "SubToolClickZUILocker");
            if (panel.shareListener != null) {
                panel.shareListener.onLocker();
            }
        } else if (shareType == ShareType.WALLPAPER) {
            Analytics.sendEvent(panel.getApplicationContext(), "SubToolClickSetWallpaper");
            if (panel.shareListener != null) {
                panel.shareListener.onSetWallpaper();
            }
        }
    }
}
