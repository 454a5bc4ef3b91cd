/*
 * Click handler for the grid's settings button that opens the settings panel unless the tap is
 * rate-limited.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

import com.garvinex.suite.wallpaper.util.ThrottleGuard;

class GridSettingsClickListener implements View.OnClickListener {
    final GridViewController grid;

    GridSettingsClickListener(GridViewController grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View view) {
        if (ThrottleGuard.isRateLimited()) {
            return;
        }

        grid.showSettings();
    }


}
