/*
 * Click handler that asks for the next page of wallpapers. It shows the no-more text when the
 * loader has no next page. Otherwise the click must pass three guards: no load already running, a
 * non-empty adapter and an available network. Only then does the footer switch to the loading text
 * and the loader get a MORE request.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.View;

import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.util.ToastUtils;

import java.util.List;

class LoadMoreClickListener implements View.OnClickListener {
    final WallpaperListFragment fragment;

    LoadMoreClickListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no loader, neither branch runs and the click does nothing.
        if (fragment.wallpaperLoader != null && !fragment.wallpaperLoader.hasNext()) {
            fragment.setFooterText(fragment.noMoreText);
            return;
        }
        if (fragment.wallpaperLoader != null && fragment.wallpaperLoader.hasNext()) {
            // a load is already running
            if (fragment.wallpaperLoader.isLoading()) {
                return;
            }

            List<WallpaperModel> wallpapers = fragment.adapter.getItems();
            // With no items yet there is nothing to append to, so the click is ignored without a
            // toast.
            if (wallpapers == null || wallpapers.isEmpty()) {
                return;
            }

            if (!NetworkUtils.isNetworkAvailable(fragment.getAppContext())) {
                ToastUtils.showToast(fragment.getAppContext(), R.string.no_network);
                return;
            }

            if (fragment.footerText != null) {
                fragment.footerText.setText(fragment.loadingText);
            }

            // false with MORE asks for a following page rather than a reload, unlike the true and
            // SILENT call used by refresh and retry.
            fragment.wallpaperLoader.requestPage(WallpaperListFragment.TAG, false, ExecuteType.MORE);
        }
    }
}
