/*
 * Base activity that creates three wallpaper list loaders and a VIP unlock manager on first use,
 * then restores, saves and counts wallpapers for the category last shown. In onCreate it reads the
 * saved category and tab and hands the bundle to the matching loader before calling the
 * superclass. It then starts the unlock manager and registers for package-added broadcasts, and
 * onDestroy undoes both steps. Category code 0 selects the default loader, 1 the VIP loader and 2
 * the mine loader.
 */
package com.garvinex.suite.wallpaper.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import com.garvinex.suite.wallpaper.download.MineWallpaperPresenter;
import com.garvinex.suite.wallpaper.download.VipUnlockManager;
import com.garvinex.suite.wallpaper.download.WallpaperListLoader;
import com.garvinex.suite.wallpaper.download.WallpaperListPresenter;
import com.garvinex.suite.wallpaper.view.custom.GridViewController;
import com.garvinex.suite.wallpaper.view.custom.PullDownSettingsLayout;

public abstract class WallpaperActivity extends SensorWallpaperActivity {

    /**
     * Built once per activity and registered only between onCreate and onDestroy.
     */
    private final BroadcastReceiver packageReceiver = new PackageReceiver(this);

    protected ViewGroup contentView;
    protected GridViewController tabView;
    protected PullDownSettingsLayout pullDownView;
    protected ViewGroup gridOverlayView;

    /**
     * The getters create these on first use, and onSaveInstanceState saves only the loaders that
     * already exist.
     */
    private WallpaperListPresenter defaultLoader;
    private WallpaperListLoader vipLoader;
    private MineWallpaperPresenter mineLoader;
    private VipUnlockManager tabLoader;

    /**
     * Read from the saved bundle, or 0 on a fresh start; a value outside 0 to 2 restores no loader
     * and makes getCurrentLoaderCount return 0.
     */
    private int lastImageCategory;
    private int lastTabSelection;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Count changes that result from the activity result are posted on the bus by
        // BusCountListener.
        VipUnlockManager manager = getTabLoader();
        manager.onActivityResult(requestCode, resultCode, data, new BusCountListener(this));
    }

    public VipUnlockManager getTabLoader() {
        if(tabLoader == null) {
            // The gate's isEnabled reports whether this activity is finishing.
            tabLoader = new VipUnlockManager(this, new VipGateChecker(this));
        }
        return tabLoader;
    }

    private void registerPackageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only package installs match, and the package data scheme is needed for a broadcast that
        // carries a package: URI to pass the filter.
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addDataScheme("package");
        // No sender permission is required, and onReceive runs on the handler returned by
        // getHandler.
        registerReceiver(packageReceiver, intentFilter, null, getHandler());
    }

    private void unregisterPackageReceiver() {
        // Any exception, such as the one raised for a receiver that is not registered, is printed
        // and swallowed so that onDestroy completes.
        try {
            unregisterReceiver(packageReceiver);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // For example, a bundle holding LastImageCategory 2 restores the mine loader, while a null
        // bundle or a missing key gives 0, the default loader.
        if(savedInstanceState != null) {
            lastImageCategory = savedInstanceState.getInt("LastImageCategory", 0);
            lastTabSelection = savedInstanceState.getInt("LastTabSelection", 0);
        } else {
            lastImageCategory = 0;
            lastTabSelection = 0;
        }

        // Restoring happens before super.onCreate, so the loader already holds its saved state
        // during the superclass's setup; the bundle passed may be null.
        if(lastImageCategory == 0) {
            getDefaultLoader().restoreState(savedInstanceState);
        } else if(lastImageCategory == 1) {
            getVipLoader().restoreState(savedInstanceState);
        } else if(lastImageCategory == 2) {
            getMineLoader().restoreState(savedInstanceState);
        }

        super.onCreate(savedInstanceState);
        getTabLoader().onCreate();
        registerPackageReceiver();
    }

    @Override
    protected void onDestroy() {
        // If the unlock manager was never created, getTabLoader creates one here only to destroy
        // it.
        super.onDestroy();
        getTabLoader().onDestroy();
        unregisterPackageReceiver();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Every loader already created saves the same position and offset, not just the current
        // one; wallpaperPager is read without a null check, unlike tabView.
        super.onSaveInstanceState(outState);
        if(defaultLoader != null) {
            defaultLoader.saveState(outState, wallpaperPager.getImageList(), wallpaperPager.getCurrItem());
        }
        if(vipLoader != null) {
            vipLoader.saveState(outState, wallpaperPager.getImageList(), wallpaperPager.getCurrItem());
        }
        if(mineLoader != null) {
            mineLoader.saveState(outState, wallpaperPager.getImageList(), wallpaperPager.getCurrItem());
        }
        // The pager's view state is stored as the category code that onCreate reads back.
        outState.putInt("LastImageCategory", wallpaperPager.getViewState());
        if(tabView != null) {
            outState.putInt("LastTabSelection", tabView.getLastTabSelection());
        }
    }

    /**
     * This uses the category read at create time, not the pager's current state, and creates the
     * loader if needed; for example, category 1 returns the size of the VIP loader's list.
     */
    public int getCurrentLoaderCount() {
        return lastImageCategory == 0?getDefaultLoader().getWallpapers().size():(lastImageCategory == 1?getVipLoader().getWallpapers().size():(lastImageCategory == 2?getMineLoader().getWallpapers().size():0));
    }

    public int getLastImageCategory() {
        return lastImageCategory;
    }

    public int getLastTabSelection() {
        return lastTabSelection;
    }

    public WallpaperListPresenter getDefaultLoader() {
        if(defaultLoader == null) {
            defaultLoader = new WallpaperListPresenter(getApplicationContext(), new DefaultLoaderChecker(this));
        }
        return defaultLoader;
    }

    public WallpaperListLoader getVipLoader() {
        if(vipLoader == null) {
            vipLoader = new WallpaperListLoader(getApplicationContext(), new VipLoaderChecker(this));
        }
        return vipLoader;
    }

    public MineWallpaperPresenter getMineLoader() {
        if(mineLoader == null) {
            mineLoader = new MineWallpaperPresenter(getApplicationContext(), new MineLoaderChecker(this));
        }
        return mineLoader;
    }

    /**
     * True only when the pager's current item equals category and either the pull-down view is
     * pulled down or the tab view is showing; a null view skips its own test.
     */
    public boolean isCurrentTab(int category) {
        return (pullDownView != null && pullDownView.isPullDown() && wallpaperPager.getCurrItem() == category) || (tabView != null && tabView.isShowing() && wallpaperPager.getCurrItem() == category);
    }
}
