/*
 * Finishes the shrink animation from onShowSubToolViews. On end it clears the owner's animating
 * flag; if the share tools are already visible it closes them and starts the restore, with
 * ReshowCallback fading the mask back in, and otherwise it hides the faded mask when the settings
 * call for it and runs the callback.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.data.AppSettings;

class SubToolsAnimListener extends AnimatorListenerAdapter {

    final WallpaperPreviewFragment owner;
    final CompletionCallback callback;

    SubToolsAnimListener(WallpaperPreviewFragment owner, CompletionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared first, so the onHideSubToolViews and fadeImage calls made from here find no
        // running animation and skip cancelling.
        owner.animating = false;

        //若子菜单显示，则隐藏子菜单后再恢复显示图片
        if (owner.subToolViews != null && owner.subToolViews.isVisible()) {
            owner.subToolViews.closeView();//隐藏菜单！
            // The stored callback is not run on this path.
            owner.onHideSubToolViews(new ReshowCallback(this));
        } else {

            // This is the same settings test used for the fade-out, so the mask image is set to
            // GONE only in the case where it was faded.
            if (!AppSettings.getInstance(owner.getApplicationContext()).isShareOrDownloadPicWithDate() && !AppSettings.getInstance(owner.getApplicationContext()).isShareOrDownloadPicWithDesc()) {
                SingleWallpaperFragment image = owner.getCurrImageFragment();
                if (image != null && image.getMaskImage() != null) {
                    image.getMaskImage().setVisibility(View.GONE);
                }
            }

            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.animating = true;
    }
}
