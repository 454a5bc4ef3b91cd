/*
 * Loads a full-screen Google Mobile Ads interstitial at launch. It does so only outside
 * Chinese-language locales, and only when a SIM is present whose operator code does not start with
 * 460.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.garvinex.suite.wallpaper.international.R;

import java.util.Locale;

public class LaunchAdHelper {

    static Handler handler = new Handler(Looper.getMainLooper());

    public static void loadLaunchAd(Context context) {
        // Any exception, such as a null telephony service or an ad setup failure, is swallowed, so
        // launch continues without the ad.
        try {
            if (isChineseLocale())
                return;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (TelephonyManager.SIM_STATE_ABSENT == tm.getSimState()) {
                return;
            }
            // no launch ad for mainland China operators (MCC 460)
            String simOperator = tm.getSimOperator();
            if (simOperator != null && simOperator.startsWith("460")) {
                return;
            }

            final InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.home_launch_ad_unit_id));
            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd.loadAd(adRequest);
            // The listener is built around this same ad instance and is attached after loadAd is
            // called.
            interstitialAd.setAdListener(new InterstitialAdListener(interstitialAd));
        } catch (Exception e) {
        }
    }


    public static boolean isChineseLocale() {
        // Matches any language code containing zh, so both simplified and traditional Chinese
        // locales, which share the code zh, return true.
        String language = Locale.getDefault().getLanguage().toLowerCase(Locale.ENGLISH);
        if (language.contains("zh")) {
            return true;
        } else {
            return false;
        }
    }
}
