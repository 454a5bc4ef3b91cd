/*
 * Delayed second half of a re-show: slides the panel in with no callback and restores the content
 * alpha that prepareEntryAnimation set to 0.
 */
package com.garvinex.suite.wallpaper.view.custom;

class ShowPanelRunnable implements Runnable {

    final SharePanelView panel;

    ShowPanelRunnable(SharePanelView panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.showShareViewsByAnim(null);

        panel.contentBox.setAlpha(1.0F);
    }
}
