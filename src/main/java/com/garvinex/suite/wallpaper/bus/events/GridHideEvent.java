package com.garvinex.suite.wallpaper.bus.events;

/**
 * Asks the grid to hide. hasPosition tells whether a wallpaper at position was picked in the tab
 * tabIndex; gridButtonPressed carries the picking tab's "data changed" flag.
 */
public class GridHideEvent {
    private boolean mHasPosition;
    private int mPosition;
    private int mTabIndex;
    private boolean mGridButtonPressed;

    public GridHideEvent(boolean hasPosition, int position, int tabIndex, boolean gridButtonPressed) {
        mHasPosition = hasPosition;
        mPosition = position;
        mTabIndex = tabIndex;
        mGridButtonPressed = gridButtonPressed;
    }

    public boolean hasPosition() {
        return mHasPosition;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getTabIndex() {
        return mTabIndex;
    }

    public boolean isGridButtonPressed() {
        return mGridButtonPressed;
    }
}
