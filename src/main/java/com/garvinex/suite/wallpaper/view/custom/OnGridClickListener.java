package com.garvinex.suite.wallpaper.view.custom;

public interface OnGridClickListener {
    /**
     * Receives the page's image type and current item when its type button asks for the grid.
     */
    void onGridClick(int imageType, int currItem);
}
