/*
 * Tracks a tool-hiding animation on DateDescViewController and marks the owner as animating from
 * its start. At the end it either closes an open sub-tool panel and restores the date and
 * description, or hides the wallpaper mask and runs the callback.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.data.AppSettings;

class HideToolsAnimListener extends AnimatorListenerAdapter
{
    final DateDescViewController owner;
    final CompletionCallback callback;

    HideToolsAnimListener(DateDescViewController owner, CompletionCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        owner.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        owner.isAnimating = false;

        // With the sub-tool panel open, the passed callback is never run; ToolsRestoreCallback
        // re-shows the date and description once the panel has hidden.
        if (owner.subToolViews != null && owner.subToolViews.isVisible()) {
            owner.subToolViews.closeView();
            owner.onHideSubToolViews(new ToolsRestoreCallback(this));
        } else {
            // The mask stays visible if either date or description is set to go into shared or
            // downloaded pictures; it is hidden only when both are off.
            if (!AppSettings.getInstance(owner.getApplicationContext()).isShareOrDownloadPicWithDate() &&
                    !AppSettings.getInstance(owner.getApplicationContext()).isShareOrDownloadPicWithDesc()) {
                SingleWallpaperFragment fragment = owner.getCurrImageFragment();
                if (fragment != null && fragment.getMaskImage() != null) {
                    fragment.getMaskImage().setVisibility(View.GONE);
                }
            }
            if (callback != null)
                callback.onComplete();
        }
    }
}
