package com.garvinex.suite.wallpaper.activity;

import android.view.View;

import com.garvinex.suite.wallpaper.view.custom.DateDescViewController;
import com.garvinex.suite.wallpaper.view.custom.OnGridHideListener;
import com.garvinex.suite.wallpaper.view.custom.VipWallpaperPageView;
import com.garvinex.suite.wallpaper.view.custom.WallpaperPreviewFragment;

class HomeGridListener implements OnGridHideListener {

    final HomeActivity activity;

    HomeGridListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * tabIndex picks the view: 0 daily, 1 VIP, 2 mine. Any other value only hides the overlays and
     * refreshes the layout.
     */
    @Override
    public void onGridHide(int tabIndex, boolean hasPosition, int position, boolean dataChanged) {
        boolean createView = false;
        // Both overlays are hidden before every switch, whatever the tab.
        activity.interceptorView.setVisibility(View.GONE);
        activity.subToolView.setVisibility(View.GONE);

        if (tabIndex == 0) {
            // switchView's return value tells updateViews whether the view was newly created.
            createView = activity.wallpaperPager.switchView(0, activity.topFrame);
            DateDescViewController dailyView = activity.wallpaperPager.getDailyView();
            if (dailyView != null) {
                dailyView.onHideGridClick(null);
                dailyView.updateViews(createView, dataChanged);
                // The position is applied only when a wallpaper was picked. Otherwise the view keeps
                // its current item.
                if (hasPosition) {
                    dailyView.setCurrItem(position);
                }
            }

        } else if (tabIndex == 1) {
            createView = activity.wallpaperPager.switchView(1, activity.topFrame);
            VipWallpaperPageView vipView = activity.wallpaperPager.getVipView();
            if (vipView != null) {
                vipView.onHideGridClick(null);
                vipView.updateViews(createView, dataChanged);
                if (hasPosition) {
                    vipView.setCurrItem(position);
                }
            }
        } else if (tabIndex == 2) {
            createView = activity.wallpaperPager.switchView(2, activity.topFrame);
            WallpaperPreviewFragment mineView = activity.wallpaperPager.getMineView();
            if (mineView != null) {
                mineView.onHideGridClick(null);
                mineView.updateViews(createView, dataChanged);
                if (hasPosition) {
                    mineView.setCurrItem(position);
                }
            }
        }
        // Runs for every tab index, including unknown ones.
        activity.refreshLayout();
    }

}
