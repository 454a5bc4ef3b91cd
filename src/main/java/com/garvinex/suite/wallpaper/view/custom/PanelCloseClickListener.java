/*
 * Click handler for the share panel's preview box. It closes the panel only when the panel is
 * visible, so taps on a hidden panel do nothing.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

class PanelCloseClickListener implements View.OnClickListener {
    final SharePanelView panel;

    PanelCloseClickListener(SharePanelView panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        if (panel.isVisible()) {
            panel.closeView();
        }
    }
}
