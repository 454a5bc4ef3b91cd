/*
 * Moves both seeks down during the second turn; a progress of 0.25 gives a seek of 0.75, which
 * reaches 0 as the turn ends.
 */
package com.garvinex.suite.wallpaper.animation;

class FlipSwapSeekListener implements FlipListener {

    final FlipSwapRunnable swapRunnable;

    FlipSwapSeekListener(FlipSwapRunnable swapRunnable) {
        this.swapRunnable = swapRunnable;
    }

    public void onFlipProgress(float seek) {
        swapRunnable.switcher.backView.setSeek(1.0F - seek);
        swapRunnable.switcher.frontView.setSeek(1.0F - seek);
    }
}
