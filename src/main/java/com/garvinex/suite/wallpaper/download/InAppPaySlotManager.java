/*
 * Supplies an unlock destination for VIP content. loadSlot asks AdLoader for the
 * wallpaper_vip_unlock placement and keeps the first item returned. Until that item arrives,
 * getOrCreateSlot falls back to a placeholder AdItem with an empty url. unlock opens the slot url
 * in a browser when there is one; otherwise it opens store links from PromotedAppLinks for apps
 * that are not installed. Results reach the caller through UnlockCallback.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.text.TextUtils;

import com.garvinex.common.ad.AdHub;
import com.garvinex.common.ad.AdLoadListener;
import com.garvinex.common.ad.AdLoader;
import com.garvinex.common.ad.model.AdItem;
import com.garvinex.common.ad.model.ViewHub;
import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.app.BrowserUtils;

import java.util.List;
import java.util.Map;

public class InAppPaySlotManager {

    private AdLoader adLoader;
    AdItem slot = null;
    private Context context;
    private String slotName = "slot_machine";

    public InAppPaySlotManager(Context context) {
        this.context = context;
    }

    private Context getAppContext() {
        return context.getApplicationContext();
    }

    public void loadSlot() {
        adLoader = new AdLoader(context.getApplicationContext());
        adLoader.load("wallpaper_vip_unlock", new AdLoadListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoaded(AdHub adHub, List<ViewHub> viewHubs) {
                if (viewHubs != null && !viewHubs.isEmpty()
                        && viewHubs.get(0).items != null
                        && !viewHubs.get(0).items.isEmpty()) {
                    // The load result replaces the slot even when getOrCreateSlot has already
                    // stored a placeholder, so later calls see the real item.
                    slot = viewHubs.get(0).items.get(0);
                }
            }
        });
    }

    public void unlock(UnlockCallback callback) {
        AdItem unlockSlot = getOrCreateSlot();
        if (unlockSlot != null && !TextUtils.isEmpty(unlockSlot.url)) {
            BrowserUtils.openUrl(context, unlockSlot.url);
            if (callback != null) {
                callback.onPackageFound(unlockSlot.packageName);
            }
        } else {
            // Every promoted app that is not installed gets its store link opened and reported, so
            // one call can launch the browser several times; onNoData is then sent on this branch
            // whatever the loop did.
            Map<String, String> appStoreUrls = PromotedAppLinks.getAppStoreLinks();
            if (appStoreUrls != null) {
                for (Map.Entry<String, String> entry : appStoreUrls.entrySet()) {
                    if (!AppInfo.isAppInstalled(context, entry.getKey())) {
                        BrowserUtils.openUrl(getAppContext(), entry.getValue());
                        if (callback != null) {
                            callback.onPackageFound(entry.getKey());
                        }
                    }
                }
            }
            if (callback != null) {
                callback.onNoData();
            }
        }

    }


    public boolean isUnlockReady() {
        // Ready only when the slot carries a package name; the placeholder sets none itself.
        if (!TextUtils.isEmpty(getOrCreateSlot().packageName)) {
            return true;
        } else {
            return false;
        }
    }

    public AdItem getOrCreateSlot() {
        if (this.slot != null) {
            return this.slot;
        } else {
            this.slot = new AdItem();
            this.slot.type = "inapp_pay";
            this.slot.title = "";
            this.slot.url = "";
            this.slot.imageUrl = "";
            this.slot.slotName = slotName;
            return this.slot;
        }
    }

    /**
     * Besides returning the package name, this opens the slot url in the browser; with no url it
     * opens nothing and returns null.
     */
    public String getUrl() {
        AdItem unlockSlot = getOrCreateSlot();
        String packageName = null;
        if (unlockSlot != null && !TextUtils.isEmpty(unlockSlot.url)) {
            BrowserUtils.openUrl(context, unlockSlot.url);
            packageName = unlockSlot.packageName;
        }
        return packageName;
    }
}
