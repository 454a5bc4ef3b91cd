/*
 * Splash screen that plays an intro animation while it starts the first wallpaper request. It
 * chooses the response handler by whether JsonStrCache holds a stored JSON string.
 * BaseActivity.onCreate runs initData before initView, so the AsyncHttpClient exists by the time
 * initView calls requestData. Later work goes to helper objects built with this activity:
 * GcmRegisterTask posted after 800 ms, DefaultDailyInfoLoader on a single-thread executor, and
 * SplashOnlineConfigListener for online config.
 */
package com.garvinex.suite.wallpaper.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.AsyncHttpClient;
import com.umeng.analytics.MobclickAgent;
import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.wallpaper.data.JsonStrCache;
import com.garvinex.suite.wallpaper.http.WallpaperApi;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.view.widget.LoadProgressBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashScreenActivity extends BaseActivity {
    private ImageView backgroundImage;
    private LinearLayout logoLayout;
    private ImageView marketIconView;
    private AsyncHttpClient httpClient;

    /**
     * One worker thread, so DefaultDailyInfoLoader jobs queued by repeated checkNetwork calls run
     * one at a time and in order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    LoadProgressBar progressBar;

    Handler handler = new SplashHandler(this);

    String cachedJson;

    boolean onlineConfigLoaded;
    boolean networkRequested;
    boolean leaveRequested;

    /**
     * Both request variants ask WallpaperApi for the same data with the same arguments; they
     * differ only in the handler that receives the response.
     */
    private void requestDataForAccount(long nextRequestSeconds) {
        WallpaperApi.loadCategoryWallpapers(getApplicationContext(), nextRequestSeconds, 30, httpClient, new SplashMoreDataHandler(this));
    }

    final void requestDataForGuest(long nextRequestSeconds) {
        WallpaperApi.loadCategoryWallpapers(getApplicationContext(), nextRequestSeconds, 30, httpClient, new SplashRequestHandler(this));
    }

    private void requestData() {
        cachedJson = JsonStrCache.getInstance(getApplicationContext()).getJsonStr();
        // A null or empty cache goes to requestDataForGuest with SplashRequestHandler, and a
        // stored string goes to requestDataForAccount with SplashMoreDataHandler; both start from
        // 0.
        if(TextUtils.isEmpty(cachedJson)) {
            requestDataForGuest(0);
        } else {
            requestDataForAccount(0);
        }
    }

    final void checkNetwork() {
        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            Dialog networkDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.network_error)
                    .setNegativeButton(R.string.try_again, new SplashRetryClickListener(this))
                    .create();
            // The dialog can be left only through the retry button, since back-press cancel and
            // outside touches are both disabled.
            networkDialog.setCancelable(false);
            networkDialog.setCanceledOnTouchOutside(false);
            // Skips showing when the activity is finishing, since its window may already be going
            // away.
            if(!isFinishing()) {
                networkDialog.show();
            }
        } else {
            executor.execute(new DefaultDailyInfoLoader(this));
        }
    }

    final void fetchOnlineConfig() {
        MobclickAgent.updateOnlineConfig(getApplicationContext());
        MobclickAgent.setOnlineConfigureListener(new SplashOnlineConfigListener(this));
    }

    @Override
    protected void initData() {

        httpClient = new AsyncHttpClient();

        MobclickAgent.openActivityDurationTrack(false);

        getHandler().postDelayed(new GcmRegisterTask(this), 800);

    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        backgroundImage = (ImageView) findViewById(R.id.startup_bg_img);
        logoLayout = (LinearLayout) findViewById(R.id.startup_logo_box);
        progressBar = (LoadProgressBar) findViewById(R.id.logo_probar);
        logoLayout.setAlpha(0f);

        marketIconView = (ImageView) findViewById(R.id.market_icon_img);
        marketIconView.setVisibility(View.VISIBLE);
        marketIconView.setAlpha(0);

        // Timeline from start: the background zooms from 1.2x to 1x over 0–2000 ms, the logo
        // slides up 200 px and fades in over 300–1700 ms, and the market icon fades in over
        // 500–2000 ms.
        AnimatorSet animSet = new AnimatorSet();

        ObjectAnimator bgScaleX = ObjectAnimator.ofFloat(backgroundImage, "scaleX", 1.2f, 1f);
        ObjectAnimator bgScaleY = ObjectAnimator.ofFloat(backgroundImage, "scaleY", 1.2f, 1f);

        bgScaleX.setDuration(2000);
        bgScaleY.setDuration(2000);

        ObjectAnimator logoTransY = ObjectAnimator.ofFloat(logoLayout,"translationY", 200f, 0f);

        ObjectAnimator logoAlpha = ObjectAnimator.ofFloat(logoLayout,"alpha", 0f, 1f);

        ObjectAnimator marketIconAlpha = ObjectAnimator.ofFloat(marketIconView,"alpha", 0f, 1f);
        marketIconAlpha.setDuration(1500);
        logoTransY.setDuration(1400);
        logoAlpha.setDuration(1400);

        animSet.play(bgScaleX).with(bgScaleY);

        animSet.play(marketIconAlpha).after(500);
        animSet.play(logoTransY).after(300);
        animSet.play(logoAlpha).after(300);

        // SplashAnimatorListener sits on the 2000 ms background scale, which ends together with
        // the icon fade as the last part of the intro.
        bgScaleX.addListener(new SplashAnimatorListener(this));

        animSet.start();

        // The request starts right after the animation begins, so loading overlaps the intro
        // instead of waiting for it.
        requestData();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean result = false;
        switch (keyCode) {
            // back key is swallowed while the splash is shown
            case KeyEvent.KEYCODE_BACK: {
                // result is still false here, and super.onKeyDown is never called for this key.
                return result;
            }
            default: {
                result = super.onKeyDown(keyCode, keyEvent);
            }
        }
        return result;
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreenActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SplashScreenActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means that once the splash is no longer visible it is removed, so back
        // never returns to it.
        finish();
    }
}
