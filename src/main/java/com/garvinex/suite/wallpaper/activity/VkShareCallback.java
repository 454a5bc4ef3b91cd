package com.garvinex.suite.wallpaper.activity;

import android.app.Activity;
import android.content.Intent;

import com.vk.sdk.f;
import com.vk.sdk.p;
import com.vk.sdk.api.c;

/**
 * Three of the four callbacks finish with isShareSucc false and no is_VK extra. Only b(f) keeps
 * going.
 */
class VkShareCallback extends p {

    final ShareFacebookActivity activity;

    VkShareCallback(ShareFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c error) {
        final Intent intent = new Intent();
        intent.putExtra("isShareSucc", false);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void a(f newToken) {
        final Intent intent = new Intent();
        intent.putExtra("isShareSucc", false);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void b(c error) {
        Intent intent = new Intent();
        intent.putExtra("isShareSucc", false);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void b(f oldToken) {
        // The activity stays open on this path and no result is set here.
        activity.showVkShareDialog();
    }

}
