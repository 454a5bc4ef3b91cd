/*
 * Opens ConversationActivity unless ThrottleGuard reports a rate limit, and logs an analytics
 * event first.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.content.Intent;
import android.view.View;

import com.garvinex.common.feedback.ConversationActivity;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;

class  FeedbackClickListener implements View.OnClickListener {
    final FeedbackPullDownView owner;

    FeedbackClickListener(final FeedbackPullDownView owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        if (!ThrottleGuard.isRateLimited()) {
            Analytics.sendEvent(owner.getContext(), "SettingsFeedback");
            final Intent intent = new Intent(owner.getContext(), ConversationActivity.class);
            // The activity is started through the view's context rather than getActivity(). A
            // context that is not an Activity needs NEW_TASK to start one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.getContext().startActivity(intent);
        }
    }
}
