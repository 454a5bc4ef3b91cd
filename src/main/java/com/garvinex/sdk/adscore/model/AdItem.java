package com.garvinex.sdk.adscore.model;

import com.garvinex.sdk.adscore.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad from PubNative or Glispa. appId is the advertised app's package name.
 */
public class AdItem {
    public String appId;
    public String clickUrl;
    public String title;
    public String subtitle;
    public String description;
    public String iconUrl;
    public String bannerUrl;
    public List<String> impressionUrls = new ArrayList<>();
    public List<String> clickTrackingUrls = new ArrayList<>();
    private boolean impressionReported;

    /**
     * Only the first call fires the impression URLs; rows bind the same ad again on every scroll.
     */
    public void reportImpressions() {
        if (!impressionReported) {
            impressionReported = true;
            for (String url : impressionUrls) {
                HttpUtil.get(url);
            }
        }
    }

    public void reportClicks() {
        for (String url : clickTrackingUrls) {
            HttpUtil.get(url);
        }
    }
}
