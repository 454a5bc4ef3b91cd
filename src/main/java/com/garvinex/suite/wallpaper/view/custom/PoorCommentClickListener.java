/*
 * Logs a poor-comment analytics event, then simulates a click on the owner's feedback button, so
 * that button's own listener decides what opens. This class performs no rate-limit check of its
 * own.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;

class  PoorCommentClickListener implements View.OnClickListener {
    final FeedbackPullDownView owner;

    PoorCommentClickListener(final FeedbackPullDownView owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        Analytics.sendEvent(owner.getContext(), "SettingsPoorComment");
        owner.feedbackButton.performClick();
    }
}
