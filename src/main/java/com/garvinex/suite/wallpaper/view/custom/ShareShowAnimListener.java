/*
 * Listener for the share panel's slide-in. The preview box is made visible at both start and end,
 * and becomes clickable only once the slide ends, so a tap mid-slide cannot close it.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShareShowAnimListener extends AnimatorListenerAdapter {

    final SharePanelView panel;

    ShareShowAnimListener(SharePanelView panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        panel.previewBox.setVisibility(View.VISIBLE);
        panel.previewBox.setClickable(true);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        panel.previewBox.setVisibility(View.VISIBLE);
        panel.previewBox.setClickable(false);
    }
}
