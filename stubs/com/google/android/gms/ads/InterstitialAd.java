// Stand-in for Google Mobile Ads (Google-only AAR): a full-screen ad. There is no ad network here, so a
// load answers no fill (onAdFailedToLoad(ERROR_CODE_NO_FILL)) on the main thread and nothing is shown,
// unless a test has handed an ad over with handAd: the next load then takes it (onAdLoaded), and show()
// opens it full screen, as the real SDK does, in its AdActivity.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static int handedAds;

    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * For tests: one ad the next load fills with.
     */
    public static synchronized void handAd() {
        handedAds++;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        synchronized (InterstitialAd.class) {
            loaded = handedAds > 0;
            if (loaded) {
                handedAds--;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /**
     * Opens the loaded ad once; without one there is nothing to show.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            context.startActivity(new Intent().setClassName(context, "com.google.android.gms.ads.AdActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
