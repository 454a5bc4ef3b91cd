// Stand-in for the PingStart ad SDK (proprietary, not served): the ad loader. There is no ad network
// here, so a load answers no fill (NativeAdsListener.onAdsFailed()) on the main thread; a test hands ads
// to the listener itself.
package com.dorlelor.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdsListener listener;

    public NativeAdsLoader(Context context, int appId, int slotId) {
    }

    /**
     * Loads ads for the listener.
     */
    public void loadAds(NativeAdsListener loadListener) {
        listener = loadListener;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdsFailed();
            }
        });
    }

    /**
     * Destroys the loader: no callback follows.
     */
    public void destroy() {
        listener = null;
    }
}
