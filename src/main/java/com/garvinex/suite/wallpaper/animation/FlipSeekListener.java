/*
 * During the first quarter turn started by flipTo, copies each frame's flip progress into the seek
 * of both text views.
 */
package com.garvinex.suite.wallpaper.animation;

class FlipSeekListener implements FlipListener {

    final FlipTextSwitcher switcher;

    FlipSeekListener(FlipTextSwitcher switcher) {
        this.switcher = switcher;
    }

    public void onFlipProgress(float seek) {
        switcher.backView.setSeek(seek);
        switcher.frontView.setSeek(seek);
    }
}
