package com.garvinex.suite.wallpaper.bus.events;

/**
 * Asks the grid to hide. hasPosition tells whether a wallpaper at position was picked in the tab
 * tabIndex; dataChanged carries the picking tab's "data changed" flag.
 */
public class GridHideEvent {
    private boolean mHasPosition;
    private int mPosition;
    private int mTabIndex;
    private boolean mDataChanged;

    public GridHideEvent(boolean hasPosition, int position, int tabIndex, boolean dataChanged) {
        mHasPosition = hasPosition;
        mPosition = position;
        mTabIndex = tabIndex;
        mDataChanged = dataChanged;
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

    public boolean isDataChanged() {
        return mDataChanged;
    }
}
