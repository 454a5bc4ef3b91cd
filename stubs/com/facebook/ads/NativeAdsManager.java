// Stand-in for Facebook Audience Network (served only as an AAR): loads a batch of native ads. There is
// no ad network here, so a load answers no fill (Listener.onAdError) on the main thread, unless a test
// has handed ads over with handAds: the next load then takes up to the requested number of them.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {
    private static final List<NativeAd> handedAds = new ArrayList<NativeAd>();

    private final int count;
    private final List<NativeAd> ads = new ArrayList<NativeAd>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.count = count;
    }

    /**
     * For tests: the ads the next loads fill with.
     */
    public static synchronized void handAds(List<NativeAd> fill) {
        handedAds.addAll(fill);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        synchronized (NativeAdsManager.class) {
            List<NativeAd> taken = handedAds.subList(0, Math.min(count, handedAds.size()));
            ads.addAll(taken);
            taken.clear();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (ads.isEmpty()) {
                listener.onAdError(AdError.NO_FILL);
            } else {
                listener.onAdsLoaded();
            }
        });
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    /**
     * The loaded ads in turn, starting again after the last; null when none loaded.
     */
    public NativeAd nextNativeAd() {
        return ads.isEmpty() ? null : ads.get(next++ % ads.size());
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
