/*
 * Shows the owner's progress bar and starts an update check, passing false as the second argument.
 * UpgradeResultCallback later hides the bar and reports the outcome.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

import com.garvinex.library.c.UpdateChecker;

class  UpgradeCheckClickListener implements View.OnClickListener {
    final FeedbackPullDownView owner;

    UpgradeCheckClickListener(final FeedbackPullDownView owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        owner.progressBar.setVisibility(View.VISIBLE);
        UpdateChecker.check(owner.getContext(), false, new UpgradeResultCallback(this));
    }
}
