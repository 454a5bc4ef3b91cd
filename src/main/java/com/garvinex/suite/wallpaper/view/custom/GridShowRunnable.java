/*
 * Delayed step of showGrid that starts the prepared show animation. On the first show it also
 * reveals and flips the type button, then clears firstShow so that later shows do this at once
 * instead.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.AnimatorSet;

class GridShowRunnable implements Runnable {

    final GridViewController grid;
    final AnimatorSet animatorSet;

    GridShowRunnable(GridViewController grid, AnimatorSet set) {
        this.grid = grid;
        animatorSet = set;
    }

    public void run() {
        animatorSet.start();
        if (grid.firstShow) {
            grid.firstShow = false;
            grid.typeButton.setVisiable();
            grid.typeButton.toggleFlip();
        }
    }
}
