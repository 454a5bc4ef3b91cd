package com.vk.sdk;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

class l extends RelativeLayout {
public l(Context context) {
    super(context);
    ProgressBar progress = new ProgressBar(context);
    LayoutParams par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    par.addRule(CENTER_IN_PARENT, 1);
    progress.setLayoutParams(par);
    addView(progress);

    // Added after the progress bar, so it draws on top. It stays INVISIBLE until made visible,
    // leaving the spinner showing.
    WebView mWebView = new WebView(context);
    LayoutParams par1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    mWebView.setLayoutParams(par1);
    addView(mWebView);
    // A framework id lets other code find this WebView with findViewById.
    mWebView.setId(android.R.id.copyUrl);
    mWebView.setVisibility(View.INVISIBLE);
}
}
