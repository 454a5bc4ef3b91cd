/*
 * End listener for hideSettings: after the settings panel fades out, it stays at alpha 0 and goes
 * GONE, so it no longer takes space or touches.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SettingsHideAnimListener extends AnimatorListenerAdapter {

    final GridViewController grid;

    SettingsHideAnimListener(GridViewController grid) {
        this.grid = grid;
    }

    public void onAnimationEnd(Animator animator) {
        grid.settingsBox.setAlpha(0f);
        grid.settingsBox.setVisibility(View.GONE);
    }
}
