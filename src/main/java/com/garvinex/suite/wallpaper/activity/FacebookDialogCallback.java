/*
 * Facebook dialog callback whose error and completion handlers are both empty, so neither outcome
 * sets a result or finishes ShareFacebookActivity from here.
 */
package com.garvinex.suite.wallpaper.activity;

import android.os.Bundle;

import com.facebook.widget.FacebookDialog;
import com.facebook.widget.FacebookDialog.PendingCall;

class FacebookDialogCallback implements FacebookDialog.Callback {

    final ShareFacebookActivity activity;

    FacebookDialogCallback(ShareFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(PendingCall pendingCall, Exception error, Bundle data) {

    }

    @Override
    public void onComplete(PendingCall pendingCall, Bundle data) {

    }
}
