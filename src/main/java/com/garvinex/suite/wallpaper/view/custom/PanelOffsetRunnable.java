/*
 * Posted from initViews so it runs after layout, when the content box has its real height. It
 * moves the box down by that height so the box starts fully below its resting place, ready to
 * slide up.
 */
package com.garvinex.suite.wallpaper.view.custom;

class PanelOffsetRunnable implements Runnable {
    final SharePanelView panel;

    PanelOffsetRunnable(SharePanelView panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.contentBox.setTranslationY(panel.contentBox.getHeight());
    }
}
