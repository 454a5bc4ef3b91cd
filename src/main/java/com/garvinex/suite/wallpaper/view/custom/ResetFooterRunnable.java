/*
 * Posted 800 ms after a release that had stretched the footer; it restores the footer's height and
 * bottom margin to footerHeight and resets the pull-up prompt text.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.international.R;

class ResetFooterRunnable implements Runnable {
    final PullScrollLayout owner;
    ResetFooterRunnable(PullScrollLayout owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.footerLayoutParams.height = owner.footerHeight;
        owner.footerLayoutParams.bottomMargin = -owner.footerLayoutParams.height;
        owner.footerView.requestLayout();
        owner.footerText.setText(owner.getApplicationContext().getResources()
                .getString(R.string.pull_up));
    }
}
