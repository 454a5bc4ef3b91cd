/*
 * Lays out a login page: a progress spinner centered in the view, then a full-size WebView added
 * after it, so drawn above it, but left invisible so the spinner shows until it is made visible.
 */
package com.vk.sdk;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

class LoginPageView extends RelativeLayout {
    public LoginPageView(Context context) {
        super(context);
        ProgressBar progress = new ProgressBar(context);
        LayoutParams progressParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 1 is RelativeLayout's TRUE for a rule that takes no anchor view.
        progressParams.addRule(CENTER_IN_PARENT, 1);
        progress.setLayoutParams(progressParams);
        addView(progress);

        WebView webView = new WebView(context);
        LayoutParams webViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webViewParams);
        addView(webView);
        // The fixed id lets the WebView be found with findViewById.
        webView.setId(android.R.id.copyUrl);
        webView.setVisibility(View.INVISIBLE);
    }
}
