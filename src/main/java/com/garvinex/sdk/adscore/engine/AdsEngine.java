package com.garvinex.sdk.adscore.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvinex.sdk.adscore.model.AdItem;
import com.garvinex.sdk.adscore.model.DeviceInfo;
import com.garvinex.sdk.adscore.model.TextHolder;
import com.garvinex.sdk.adscore.model.ValueHolder;
import com.garvinex.sdk.adscore.tracking.AdFetcher;
import com.garvinex.sdk.adscore.tracking.InstallReferrerTracker;
import com.garvinex.sdk.adscore.http.GooglePlayUtils;
import com.garvinex.sdk.adscore.receiver.ZuiReceiver;

/**
 * An engine class that manages the
 * main ads operations.
 */
public class AdsEngine implements AdsService {
    private static volatile AdsEngine instance = null;
    private Context context;
    Handler mainHandler;
    InstallReferrerTracker installTracker;
    private WebViewClient webViewClient;
    private DeviceInfo deviceInfo;
    private TextHolder pubNativeToken;
    private ValueHolder glispaToken;

    /**
     * This uses the double check approach, and so
     * a volatile instance of the object is made
     * in the instantiation.
     *
     * The instantiation is done within a synchronized
     * block to allows at most one thread to enter
     * the block at a time.
     *
     * @param context A context to use within the SDK.
     * @return An engine instance.
     */
    public static AdsEngine initialize(Context context) {
        // Only the first successful call creates the engine, and it keeps the application context
        // only. Later calls return it and ignore their context, and a null context is rejected
        // only on that first creation.
        if (instance == null) {
            synchronized (AdsEngine.class) {
                if (instance == null) {
                    if (context == null)
                        throw new RuntimeException("Context must be provided");

                    instance = new AdsEngine(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Get an instance of the Ads engine.
     *
     * @return A engine instance.
     */
    public static AdsEngine getInstance() {
        // Throws until initialize has been called once.
        if (instance == null)
            throw new RuntimeException("Nimbus Ads engine is not initialized.");

        return instance;
    }

    private AdsEngine(Context context) {
        deviceInfo = new DeviceInfo(context);
        this.context = context;
        // Callbacks that arrive on background threads are posted through this handler, so
        // listeners run on the main thread.
        mainHandler = new Handler(this.context.getMainLooper());
        installTracker = InstallReferrerTracker.getInstance(context);
        webViewClient = new AdWebViewClient(this);
        // Installs reach ZuiReceiver only through a receiver registered at run time.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.getApplicationContext().registerReceiver(new ZuiReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * A method used to validate if an intent (open store, open app, etc.)
     * can be handled on the device.
     *
     * @param intent The intent to be validated.
     */
    private boolean canHandleIntent(Intent intent) {
        // Checking first avoids starting an intent that no activity can handle.
        return context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    /**
     * Set the PubNative token used to fetch ads.
     *
     * @param token PubNative token.
     * @return This engine object.
     */
    public AdsEngine withPubNativeKey(String token) {
        // Each call replaces the previous token holder.
        pubNativeToken = new TextHolder();
        pubNativeToken.setText(token);

        return this;
    }

    /**
     * Set the Glispa token used to fetch ads.
     *
     * @param token Glispa token.
     * @return This engine object.
     */
    public AdsEngine withGlispaKey(String token) {
        glispaToken = new ValueHolder();
        glispaToken.setValue(token);

        return this;
    }

    /**
     * Registers a callback to be invoked when a load succeeds or fails.
     *
     * @param amount How many Ads are needed to load.
     * @param network The network from which the ads will load.
     * @param listener A listener for the ads fetching.
     */
    public void loadAds(int amount, AdNetwork network, AdsCallback listener) {
        // A network matching neither branch starts no fetch, and the listener is never called.
        if (network == AdNetwork.PubNative) {
            AdFetcher.fetchAds(amount, new PubNativeCallback(this, listener));
        } else if (network == AdNetwork.Glispa) {
            AdFetcher.fetchAds(amount, new GlispaCallback(this, listener));
        }
    }

    /**
     * Invokes an intent to open a the Google Play store
     * or the default browser, in case Google Play is
     * not available.
     *
     * @param context Activity context.
     * @param clickUrl The Google Play market URL.
     */
    public void openStore(Context context, String clickUrl) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        // Targets the Play Store activity directly. If it cannot be resolved, the browser branch
        // is used instead.
        marketIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        // Needed because the given context may not be an activity.
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // open in Play Store
        if (canHandleIntent(marketIntent)) {
            context.startActivity(marketIntent);
        }

        // open in browser if play store is not available
        else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // If neither intent resolves, nothing is opened.
            if (canHandleIntent(browserIntent))
                context.startActivity(browserIntent);
        }
    }

    /**
     * Shows a native ad, either by sending
     * the user to the device's market store (Google Play),
     * or to the default browser if Google Play is
     * not available.
     *
     * @param item The ad to be open.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void showAd(AdItem item) {
        if (GooglePlayUtils.isAvailable())
            openStore(context, "https://play.google.com/store/apps/details?id=" + item.appId);

        // The click URL is loaded even when the store was already opened above.
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);

        // The client that turns Play Store links into market URIs is attached only when Google
        // Play is available.
        if (GooglePlayUtils.isAvailable())
            webView.setWebViewClient(webViewClient);

        webView.loadUrl(item.clickUrl);
    }

    /**
     * Get the PubNative token used to fetch ads.
     * @return A {@link TextHolder} implementation.
     */
    public TextHolder getPubNativeToken() {
        return pubNativeToken;
    }

    /**
     * Get the Glispa token used to fetch ads.
     * @return A {@link ValueHolder} implementation.
     */
    public ValueHolder getGlispaToken() {
        return glispaToken;
    }

    /**
     * Get a DeviceInfo instance.
     * @return A {@link DeviceInfo} instance.
     */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

}
