/*
 * Reacts to Facebook session state changes for ShareFacebookActivity. An opened session starts the
 * share. A failed login or a closed session shows a failure toast and finishes with isShareSucc
 * false. Other states do nothing and wait for the next call.
 */
package com.garvinex.suite.wallpaper.activity;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ToastUtils;

class FacebookSessionCallback implements StatusCallback {

    final ShareFacebookActivity activity;

    FacebookSessionCallback(ShareFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        if (session != null && session.isOpened() && state == SessionState.OPENED) {
            activity.shareOnFacebook();
        } else if (state == SessionState.CLOSED_LOGIN_FAILED || state == SessionState.CLOSED) {
            ToastUtils.showToast(activity, R.string.share_fail);
            Intent intent = new Intent();
            intent.putExtra("isShareSucc", false);
            // RESULT_OK is used even on failure; the caller learns the outcome from isShareSucc.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
