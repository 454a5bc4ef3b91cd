package com.garvinex.suite.wallpaper.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvinex.suite.wallpaper.activity.ShareFacebookActivity;

/**
 * Earns a VIP key through the wallpaper_vip_unlock ad slot, loaded when the helper is made. A
 * filled slot opens its store page and reports the app (onStoreUrl) with the download guide; an
 * unfilled one reports onAdFinished and, when sharing is offered, the share guide and the share
 * screen under request code 17, which VipUnlockManager.onActivityResult reads.
 */
public class AdRewardHelper {

    private Context context;
    private boolean shareEnabled;
    private InAppPaySlotManager slotManager;

    public AdRewardHelper(Context context, boolean shareEnabled) {
        this.context = context;
        this.shareEnabled = shareEnabled;
        slotManager = new InAppPaySlotManager(context);
        slotManager.loadSlot();
    }

    /**
     * Does nothing once released.
     */
    public void fetchAds(RewardListener l) {
        if (slotManager == null)
            return;
        if (slotManager.isUnlockReady()) {
            l.onStoreUrl(slotManager.getUrl());
            l.onStateChanged(0);
        } else {
            l.onAdFinished();
            if (shareEnabled && context instanceof Activity) {
                l.onStateChanged(2);
                ((Activity) context).startActivityForResult(new Intent(context, ShareFacebookActivity.class), 17);
            }
        }
    }

    public void release() {
        slotManager = null;
    }
}
