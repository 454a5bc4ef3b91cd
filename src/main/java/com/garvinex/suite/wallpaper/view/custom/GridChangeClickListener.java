/*
 * Click handler for the grid's type button. Rate-limited taps are dropped; otherwise the switch is
 * recorded and the grid slides away for its current tab, with no target position and no data
 * change.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;

class GridChangeClickListener implements View.OnClickListener {
    final GridViewController grid;

    GridChangeClickListener(GridViewController grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View view) {
        if (ThrottleGuard.isRateLimited()) {
            return;
        }

        Analytics.sendEvent(grid.getContext(), "GridViewChangeSingleView");
        grid.hideGridAnimated(grid.tabIndex, false, 0, false);
    }
}
