/*
 * Callback that closes the grid's settings panel when its popup reports a dismiss.
 */
package com.garvinex.suite.wallpaper.view.custom;

class GridDismissListener implements ActionCallback {
    final GridViewController grid;

    GridDismissListener(GridViewController grid) {
        this.grid = grid;
    }

    @Override
    public void onAction() {
        grid.hideSettings();
    }
}
