/*
 * Listener for closeView's slide-down. The preview box stops taking clicks while the panel slides
 * away, then goes GONE and becomes clickable again for the next show, and the share listener, if
 * set, gets onHideEnd.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShareHideAnimListener extends AnimatorListenerAdapter {

    final SharePanelView panel;

    ShareHideAnimListener(SharePanelView panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        panel.previewBox.setClickable(true);
        panel.previewBox.setVisibility(View.GONE);
        if (panel.shareListener != null) {
            panel.shareListener.onHideEnd();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        panel.previewBox.setClickable(false);
    }
}
