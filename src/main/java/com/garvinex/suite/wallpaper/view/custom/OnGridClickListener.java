package com.garvinex.suite.wallpaper.view.custom;

public interface OnGridClickListener {
    /**
     * Receives the column and row of a grid click.
     */
    void onGridClick(int column, int row);
}
