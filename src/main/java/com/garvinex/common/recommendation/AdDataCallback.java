/*
 * Turns each ad list delivered through IAdDataBack into RecommendedAppModel rows in the fragment's
 * pendingItems, then posts an AdAppsUpdateRunnable so those rows are appended on the handler's
 * thread.
 */
package com.garvinex.common.recommendation;

import com.parbat.entity.AdData;
import com.parbat.interfaces.IAdDataBack;

import java.util.List;

class AdDataCallback implements IAdDataBack {
    final RecommendationFragment owner;

    AdDataCallback(RecommendationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDataBack(List<AdData> list) {
        // A null list changes nothing and posts nothing; an empty list still clears pendingItems
        // and posts an append.
        if (list != null) {
            owner.pendingItems.clear();
            for (int i = 0; i < list.size(); ++i) {
                AdData ad = list.get(i);
                RecommendedAppModel model = new RecommendedAppModel();
                // The id is the ad's position in this list, so ids restart at 0 on every callback.
                model.setId(i);
                model.setAdData(ad);
                model.setDesc("");
                model.setDescExtended(ad.getContent());
                model.setCoverUrl("");
                model.setPackageName(ad.getPackageName());
                model.setIconUrl(ad.getIconUrl(6));
                model.setTitle(ad.getTitle());
                model.setDownloadPriority("ads_click");
                owner.pendingItems.add(model);
            }

            owner.handler.post(new AdAppsUpdateRunnable(this));
        }
    }
}
