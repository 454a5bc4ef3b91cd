/*
 * Ends a Facebook feed dialog for ShareFacebookActivity: it decides whether the share succeeded,
 * shows a toast, logs an analytics event and returns the result through the intent given at
 * construction. Success needs no error and a post_id in the returned values. A cancel, any other
 * error, or a missing post_id all count as failure.
 */
package com.garvinex.suite.wallpaper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog.OnCompleteListener;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ToastUtils;

class FacebookShareListener implements OnCompleteListener {

    final ShareFacebookActivity activity;
    final Intent intent;

    FacebookShareListener(ShareFacebookActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        boolean shareSucc = false;
        if (error == null) {
            // With a null error but no post_id, the share is still reported as a failure.
            final String postId = values.getString("post_id");
            if (postId != null) {
                shareSucc = true;
                ToastUtils.showToast(activity, R.string.share_succ);
                Analytics.sendEvent(activity, "ShareFacebookSuccess");
            } else {
                ToastUtils.showToast(activity, R.string.share_fail);
                Analytics.sendEvent(activity, "ShareFacebookFail");
            }
        } else if (error instanceof FacebookOperationCanceledException) {
            ToastUtils.showToast(activity, R.string.share_fail);
            Analytics.sendEvent(activity, "ShareFacebookFail");
        } else {
            ToastUtils.showToast(activity, R.string.share_fail);
            Analytics.sendEvent(activity, "ShareFacebookFail");
        }

        // The caller-supplied intent carries isShareSucc, so any extras it already holds go back
        // with the result; the result code is RESULT_OK either way.
        intent.putExtra("isShareSucc", shareSucc);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
