/*
 * Runnable that stretches the fragment's list header to the full screen width by setting its
 * layout-params width and requesting a new layout. It does nothing while the header has no layout
 * params yet.
 */
package com.garvinex.suite.wallpaper.daily;

import android.widget.AbsListView;

import com.garvinex.suite.utils.screen.ScreenUtils;

class ResizeWidthRunnable implements Runnable {
    final WallpaperListFragment fragment;

    ResizeWidthRunnable(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The cast requires the header's params to be AbsListView ones, as for a view added to a
        // list.
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) fragment.headerView.getLayoutParams();
        if (params != null) {
            params.width = ScreenUtils.getScreenWidth(fragment.getAppContext());
            fragment.headerView.requestLayout();
        }
    }
}
