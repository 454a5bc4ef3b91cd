package com.garvinex.suite.wallpaper.view.custom;

/**
 * Single-method callback run once the grid has hidden. Implementations receive the tab index plus
 * the flags supplied by the caller.
 */
public interface OnGridHideListener {
    void onGridHide(int tabIndex, boolean hasPosition, int position, boolean dataChanged);
}
