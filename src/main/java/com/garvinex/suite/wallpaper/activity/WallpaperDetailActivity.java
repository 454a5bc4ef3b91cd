/*
 * Detail view for one wallpaper passed in the "WallpaperModel" extra. initView builds a
 * WallpaperContentSwitcher into the top frame, hides the interceptor and bottom share frames, adds
 * the share panel to the root and watches root layout passes. initListeners then wires the
 * switcher's touch, image-click, interceptor and set-wallpaper callbacks, and hands overlayView to
 * the switcher. Back closes a visible overlayView first and finishes the screen only when there is
 * nothing to close.
 */
package com.garvinex.suite.wallpaper.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.view.custom.InterceptorViewController;
import com.garvinex.suite.wallpaper.view.custom.WallpaperContentSwitcher;

public class WallpaperDetailActivity extends SensorWallpaperActivity {

    private WallpaperModel wallpaper;
    FrameLayout rootLayout;

    @Override
    protected void initData() {
        // The parent's initData runs first, so any state it sets up exists before this screen
        // reads its extra.
        super.initData();
        Intent intent = getIntent();
        // getDetailWallpaper() returns null when the extra was not supplied.
        wallpaper = (WallpaperModel) intent.getSerializableExtra("WallpaperModel");
        Analytics.sendEvent(getApplicationContext(), "EnterWallpaperDetailFromZUILocker");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wallpaper_detail);
        topFrame = (FrameLayout) findViewById(R.id.sing_box);
        wallpaperPager = new WallpaperContentSwitcher(this, -1, 3);
        wallpaperPager.attachView(topFrame);

        topFrame.setVisibility(View.VISIBLE);

        interceptorView = (InterceptorViewController) findViewById(R.id.interceptor_box);
        interceptorView.setVisibility(View.GONE);

        bottomFrame = (FrameLayout) findViewById(R.id.share_box);
        bottomFrame.setVisibility(View.GONE);

        rootLayout = (FrameLayout)findViewById(R.id.app_root_box);
        addSharePanel(rootLayout);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new WallpaperLayoutListener(this));
    }

    @Override
    protected void initListeners() {
        // Uses the wallpaperPager created in initView, so initView must have run before this
        // method.
        wallpaperPager.setOnDispatchTouchListener(new WallpaperDetailTouchListener(this));
        wallpaperPager.setOnImageClickListener(new WallpaperDetailCallback(this));
        wallpaperPager.setOnInterceptorListener(new WallpaperDetailVisibilityCallback(this));
        wallpaperPager.setOnSetWallpaperListener(new WallpaperDetailSetWallpaperListener(this));
        wallpaperPager.setSubToolViews(overlayView);
    }

    @Override
    protected boolean isTransitionEnabled() {
        // Returning false opts this screen out of the slide-out exit transition hook.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // A back press that closes a visible overlay stays on the screen. Only a press
                // with nothing to close finishes, then posts ExitRunnable to run 500 ms later on
                // the main handler. Either way the back key reports false.
                if(!closeTopView()) {
                    finish();
                    getHandler().postDelayed(new ExitRunnable(this), 500);
                }

                break;
            }
            default: {
                result = super.onKeyDown(keyCode, keyEvent);
            }
        }
        return result;
    }

    public WallpaperModel getDetailWallpaper() {
        return wallpaper;
    }

    /**
     * True only when overlayView existed, was visible and got closed; a null overlayView means there
     * was nothing to close.
     */
    protected boolean closeTopView() {
        boolean closed = false;
        if(overlayView != null && overlayView.isVisible()) {
            overlayView.closeView();
            closed = true;
        }
        return closed;
    }
}
