package com.garvinex.suite.wallpaper.activity;

import android.view.View;

import com.garvinex.suite.wallpaper.view.custom.OnGridClickListener;

class HomeGridClickListener implements OnGridClickListener {

    final HomeActivity activity;

    HomeGridClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGridClick(int imageType, int currItem) {
        // prepareGrid runs before showGrid, which opens at the wallpaper's current item and
        // category; imageType is not read.
        activity.prepareGrid();
        activity.tabView.showGrid(activity.wallpaperPager.getImageList(), currItem, activity.wallpaperPager.getViewState());
        activity.gridOverlayView.setVisibility(View.VISIBLE);
        activity.gridOverlayView.setAlpha(1);
        activity.maskView.setVisibility(View.VISIBLE);
    }
}
