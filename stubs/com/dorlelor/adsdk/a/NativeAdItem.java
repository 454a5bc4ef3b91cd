// Stand-in for the PingStart ad SDK (proprietary, not served): a loaded ad, with its title, description,
// icon address and rating. A click opens nothing here (there is no ad server to resolve its link) and
// reports itself handled on the main thread.
package com.dorlelor.adsdk.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdItem {
    private final String title;
    private final String description;
    private final String iconUrl;
    private final String rating;

    public NativeAdItem(String title, String description, String iconUrl, String rating) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRating() {
        return rating;
    }

    public void handleClick(Context context, final com.dorlelor.adsdk.AdClickListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onClickHandled);
    }
}
