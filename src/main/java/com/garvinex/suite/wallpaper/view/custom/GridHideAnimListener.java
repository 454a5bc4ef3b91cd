/*
 * End listener for the showSettings crossfade. Once the settings panel has faded in, it makes the
 * type button, category box and settings button fully transparent and GONE, so they stop taking
 * touches.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class GridHideAnimListener extends AnimatorListenerAdapter {
    final GridViewController grid;

    GridHideAnimListener(GridViewController grid) {
        this.grid = grid;
    }

    public void onAnimationEnd(Animator animator) {
        grid.typeButton.setAlpha(0f);
        grid.typeButton.setVisibility(View.GONE);
        grid.categoryBox.setAlpha(0f);
        grid.categoryBox.setVisibility(View.GONE);
        grid.settingsButton.setAlpha(0f);
        grid.settingsButton.setVisibility(View.GONE);
    }


}
