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
     * state picks the view: 0 grid, 1 list, 2 card. Any other value only hides the overlays and
     * refreshes the layout.
     */
    @Override
    public void onGridHide(int state, boolean isAnimate, int position, boolean dataChanged) {
        boolean createView = false;
        // Both overlays are hidden before every switch, whatever the state.
        activity.interceptorView.setVisibility(View.GONE);
        activity.subToolView.setVisibility(View.GONE);

        if (state == 0) {
            // switchView's return value tells updateViews whether the view was newly created.
            createView = activity.wallpaperPager.switchView(0, activity.topFrame);
            DateDescViewController gridView = activity.wallpaperPager.getDailyView();
            if (gridView != null) {
                gridView.onHideGridClick(null);
                gridView.updateViews(createView, dataChanged);
                // The position is applied only for animated changes. Otherwise the view keeps its
                // current item.
                if (isAnimate) {
                    gridView.setCurrItem(position);
                }
            }

        } else if (state == 1) {
            createView = activity.wallpaperPager.switchView(1, activity.topFrame);
            VipWallpaperPageView listView = activity.wallpaperPager.getVipView();
            if (listView != null) {
                listView.onHideGridClick(null);
                listView.updateViews(createView, dataChanged);
                if (isAnimate) {
                    listView.setCurrItem(position);
                }
            }
        } else if (state == 2) {
            createView = activity.wallpaperPager.switchView(2, activity.topFrame);
            WallpaperPreviewFragment cardView = activity.wallpaperPager.getMineView();
            if (cardView != null) {
                cardView.onHideGridClick(null);
                cardView.updateViews(createView, dataChanged);
                if (isAnimate) {
                    cardView.setCurrItem(position);
                }
            }
        }
        // Runs for every state, including unknown ones.
        activity.refreshLayout();
    }

}
