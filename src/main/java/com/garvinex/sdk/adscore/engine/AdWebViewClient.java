package com.garvinex.sdk.adscore.engine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {
    final AdsEngine engine;

    AdWebViewClient(AdsEngine engine) {
        this.engine = engine;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null)
            return false;

        // Play Store web links are handed over as market:// URIs
        if (url.startsWith("https://play.google.com/store/apps/")) {
            url = url.replace("https://play.google.com/store/apps/", "market://");
        }

        if (url.startsWith("market://")) {
            engine.installTracker.handleUri(url);
        } else {
            // Returning true below stops the WebView's own navigation, so other URLs are loaded
            // here explicitly in the same view.
            view.loadUrl(url);
        }

        return true;
    }
}
