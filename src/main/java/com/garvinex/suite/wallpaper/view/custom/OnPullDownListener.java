package com.garvinex.suite.wallpaper.view.custom;

public interface OnPullDownListener {

    void onPullDownCancel();

    void onPullDownMove(int distance);

    /**
     * show is true when released above 600 px/s horizontal speed; scrollingDown then carries the
     * last drag direction.
     */
    void onPullDownLoad(boolean show, boolean scrollingDown);

    void onPullDownRelease();
}
