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

/**
 * Single-wallpaper screen, opened with a serialized WallpaperModel under the "WallpaperModel"
 * extra. The interceptor and share boxes start hidden.
 */
public class WallpaperDetailActivity extends BaseWallpaperActivity {

    private WallpaperModel wallpaper;
    FrameLayout rootLayout;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // getWallpaper() returns null when the extra was not supplied.
        wallpaper = (WallpaperModel) intent.getSerializableExtra("WallpaperModel");
        Analytics.sendEvent(getApplicationContext(), "EnterWallpaperDetailFromZUILocker");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wallpaper_detail);
        singleBox = (FrameLayout) findViewById(R.id.sing_box);
        contentSwitcher = new WallpaperContentSwitcher(this, -1, 3);
        contentSwitcher.attachTo(singleBox);

        singleBox.setVisibility(View.VISIBLE);

        interceptorController = (InterceptorViewController) findViewById(R.id.interceptor_box);
        interceptorController.setVisibility(View.GONE);

        shareBox = (FrameLayout) findViewById(R.id.share_box);
        shareBox.setVisibility(View.GONE);

        rootLayout = (FrameLayout)findViewById(R.id.app_root_box);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new WallpaperLayoutListener(this));
    }

    @Override
    protected void initListeners() {
        contentSwitcher.setPullListener(new WallpaperPullListener(this));
        contentSwitcher.setDetailCallback(new WallpaperDetailCallback(this));
        contentSwitcher.setVisibilityCallback(new WallpaperDetailVisibilityCallback(this));
        contentSwitcher.setLockScreenCallback(new LockScreenCallback(this));
    }

    /**
     * Turns off BaseActivity's exit animation on finish and back for this screen; the launch
     * animation in startActivity still applies.
     */
    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }

    /**
     * Back first closes an open popup. Only when none was open does it finish and post
     * ExitRunnable 500 ms later.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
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

    public WallpaperModel getWallpaper() {
        return wallpaper;
    }

    /**
     * True only when popupView existed, was visible and got closed; a null popupView means there
     * was nothing to close.
     */
    protected boolean closeTopView() {
        boolean closed = false;
        if(popupView != null && popupView.isVisible()) {
            popupView.closeView();
            closed = true;
        }
        return closed;
    }
}
