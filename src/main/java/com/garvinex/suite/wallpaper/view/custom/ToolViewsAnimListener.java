/*
 * Listens to the sub-tool show animation in VipWallpaperPageView and sets the owner's isAnimating
 * flag while it runs, so later show/hide calls know to cancel it. At the end, if the grid is
 * showing, the grid is hidden and the tools close again, with ShowDateCallback restoring the mask.
 * Otherwise the mask is hidden unless sharing with date or description is enabled, and then the
 * stored callback runs.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.data.AppSettings;

class ToolViewsAnimListener extends AnimatorListenerAdapter {
    final VipWallpaperPageView owner;
    final CompletionCallback callback;

    ToolViewsAnimListener(VipWallpaperPageView owner, CompletionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.isAnimating = false;
        if (owner.gridController != null && this.owner.gridController.isShowing()) {
            owner.gridController.hideIfShowing();
            owner.gridController.getLastTabSelection();
            // The stored callback is not run on this branch; ShowDateCallback runs after the tools
            // close instead.
            owner.onHideSubToolViews(new ShowDateCallback(this));
        } else {
            if (!AppSettings.getInstance(owner.getApplicationContext())
                    .isShareOrDownloadPicWithDate() && !AppSettings.getInstance(owner.getApplicationContext())
                    .isShareOrDownloadPicWithDesc()) {
                final SingleWallpaperFragment fragment = owner.getCurrImageFragment();
                if (fragment != null && fragment.getMaskImage() != null) {
                    fragment.getMaskImage().setVisibility(View.GONE);
                }
            }
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.owner.isAnimating = true;
    }
}
