package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

/**
 * Runs when the hide animation ends. The animating flag on the parent is true from start to end.
 */
class ViewHideAnimListener extends AnimatorListenerAdapter {

    final WallpaperDetailDateView parent;
    final CompletionCallback callback;

    ViewHideAnimListener(WallpaperDetailDateView parent, CompletionCallback callback) {
        super();
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        parent.isAnimating = false;
        // A showing overlay is hidden and followed by hiding the sub tool views. The given
        // callback is not called on this path.
        if (parent.subToolViews != null && parent.subToolViews.isVisible()) {
            parent.subToolViews.closeView();

            parent.onHideSubToolViews(new HideCompletionCallback(this));
        } else {
            // The mask image view is hidden only when neither the date nor the description is kept
            // for share or download.
            if (!AppSettings.getInstance(parent.getApplicationContext()).isShareOrDownloadPicWithDate()
                    && !AppSettings.getInstance(parent.getApplicationContext()).isShareOrDownloadPicWithDesc()) {
                SingleWallpaperFragment currFragment = parent.getCurrImageFragment();
                if (currFragment != null && currFragment.getMaskImage() != null) {
                    currFragment.getMaskImage().setVisibility(View.GONE);
                }

            }

            if (callback != null)
                callback.onComplete();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.isAnimating = true;
    }
}
