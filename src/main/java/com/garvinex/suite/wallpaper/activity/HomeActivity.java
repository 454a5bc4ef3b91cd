package com.garvinex.suite.wallpaper.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garvinex.library.c.UpdateChecker;
import com.garvinex.library.d.UpdateInfo;
import com.garvinex.library.ui.UpgradeDialog;
import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.bus.events.GridHideEvent;
import com.garvinex.suite.wallpaper.download.LaunchAdHelper;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.view.custom.GridViewController;
import com.garvinex.suite.wallpaper.view.custom.InterceptorViewController;
import com.garvinex.suite.wallpaper.view.custom.PullDownSettingsLayout;
import com.garvinex.suite.wallpaper.view.custom.WallpaperContentSwitcher;

/**
 * The main screen: the wallpaper pages (0 daily, 1 VIP, 2 mine) under the pull-down settings, the
 * share panel, the category grid, and the mask and interceptor that block touches while these
 * move. Also checks for an update and loads the launch ad at start.
 */
public class HomeActivity extends WallpaperActivity {

    /**
     * The whole screen; its height is the pages' and the pull-down's height.
     */
    View rootLayout;
    View subToolView;
    View maskView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_home);
        rootLayout = findViewById(R.id.home_root_box);

        topFrame = (FrameLayout) findViewById(R.id.home_pager_box);
        wallpaperPager = new WallpaperContentSwitcher(this, 0, 0);
        wallpaperPager.attachView(topFrame);

        contentView = (ViewGroup) findViewById(R.id.home_pull_down_box);
        pullDownView = new PullDownSettingsLayout(this);
        contentView.addView(pullDownView);

        bottomFrame = (FrameLayout) findViewById(R.id.share_box);
        subToolView = bottomFrame;
        addSharePanel(bottomFrame);

        maskView = findViewById(R.id.home_mask_view);
        gridOverlayView = (ViewGroup) findViewById(R.id.home_grid_box);
        tabView = new GridViewController(this, getLastTabSelection(), getLastImageCategory());
        interceptorView = (InterceptorViewController) findViewById(R.id.interceptor_box);
    }

    @Override
    protected void initListeners() {
        refreshLayout();
        pullDownView.setOnScrollListener(new HomeScrollProgressListener(this));
        tabView.getGridView().setOnHideGridClickListener(new HomeGridListener(this));
        getHandler().post(new HomeRefreshRunnable(this));
        UpdateChecker.check(getApplicationContext(), true, new HomeUpdateListener(this));
        LaunchAdHelper.loadLaunchAd(this);
    }

    /**
     * After a restart the category shown last comes back, once its loader holds its list again.
     */
    void refreshHome() {
        if (getLastImageCategory() != wallpaperPager.getViewState() && getCurrentLoaderCount() > 0) {
            new HomeGridListener(this).onGridHide(getLastImageCategory(), false, 0, false);
        }
    }

    /**
     * switchView leaves the new page view without listeners, panels or height, so these are handed
     * to it again; the sub-tool box hidden for the switch comes back and the mask comes down.
     */
    void refreshLayout() {
        wallpaperPager.setOnGridClickListener(new HomeGridClickListener(this));
        wallpaperPager.setOnImageClickListener(new HomeImageClickListener(this));
        wallpaperPager.setOnInterceptorListener(new HomeInterceptorListener(this));
        wallpaperPager.setOnPullDownListener(new HomePullDownListener(this));
        wallpaperPager.setOnSetWallpaperListener(new HomeSetWallpaperListener(this));
        wallpaperPager.setOnDispatchTouchListener(new HomeWallpaperListener(this));
        wallpaperPager.setSubToolViews(overlayView);
        wallpaperPager.setGridController(tabView);
        rootLayout.post(new RootHeightRunnable(this));
        subToolView.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.GONE);
    }

    void prepareGrid() {
        tabView.attachTo(gridOverlayView);
    }

    void showUpdateDialog(UpdateInfo info) {
        Intent intent = new Intent(this, UpgradeDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("model", info);
        startActivity(intent);
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    /**
     * Back closes the share panel, the grid's settings or the grid first, and does nothing while
     * the pull-down is open. Only then does it leave, and the process ends 500 ms later.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        if (overlayView.isVisible()) {
            overlayView.closeView();
        } else if (tabView.isShowing()) {
            if (!tabView.hideIfShowing()) {
                BusProvider.getBus().post(new GridHideEvent(false, 0, wallpaperPager.getViewState(), false));
            }
        } else if (!pullDownView.closeIfOpened()) {
            finish();
            getHandler().postDelayed(new ProcessKillRunnable(this), 500);
        }
        return true;
    }
}
