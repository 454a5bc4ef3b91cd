package com.garvinex.suite.wallpaper.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.view.custom.InterceptorViewController;
import com.garvinex.suite.wallpaper.view.custom.SharePanelView;
import com.garvinex.suite.wallpaper.view.custom.WallpaperContentSwitcher;

public abstract class BaseWallpaperActivity extends BaseActivity {
    protected SharePanelView overlayView;
    protected FrameLayout topFrame;
    protected FrameLayout bottomFrame;
    protected WallpaperContentSwitcher wallpaperPager;
    protected InterceptorViewController interceptorView;

    @Override
    protected void initData() {
        // Registration happens in initData, not onCreate, so subclasses must call super.initData()
        // to get bus events.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed so onDestroy always completes.
        try {
            BusProvider.getBus().unregister(this);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns null if there is no current fragment or if the call throws, including when
     * wallpaperPager is null.
     */
    protected SingleWallpaperFragment getWallpaperEffect() {
        SingleWallpaperFragment sf = null;
        try {
            sf = wallpaperPager.getCurrImageFragment();
        } catch (Throwable e) {
        }
        return sf;
    }

    /**
     * Returns null on any Throwable, including a null wallpaperPager.
     */
    protected WallpaperModel getWallpaperModel() {
        WallpaperModel wp = null;
        try {
            wp = wallpaperPager.getCurrModel();
        } catch (Throwable e) {
        }
        return wp;
    }
}
