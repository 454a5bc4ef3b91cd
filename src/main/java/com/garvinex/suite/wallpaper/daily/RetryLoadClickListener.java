/*
 * Retry button handler. It ignores clicks while the progress bar is visible, so a retry already
 * under way is not repeated. Otherwise it shows the progress bar and silently reloads the first
 * page through the loader.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.View;

import com.garvinex.suite.wallpaper.dispatch.ExecuteType;

class RetryLoadClickListener implements View.OnClickListener {
    final WallpaperListFragment fragment;

    RetryLoadClickListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.progressBar != null && fragment.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }

        // The progress bar is shown even when no loader exists; in that case no request follows.
        fragment.showProgress();
        if (fragment.wallpaperLoader != null) {
            fragment.wallpaperLoader.requestPage(WallpaperListFragment.TAG, true, ExecuteType.SILENT);
        }
    }
}
