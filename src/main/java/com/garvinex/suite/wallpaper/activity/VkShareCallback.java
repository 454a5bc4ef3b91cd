/*
 * Listens for VK SDK authorization events on behalf of ShareFacebookActivity. It ends the share
 * early on a captcha error, an expired token or denied access. A new token instead opens the VK
 * share dialog, whose listener reports the final outcome.
 */
package com.garvinex.suite.wallpaper.activity;

import android.app.Activity;
import android.content.Intent;

import com.vk.sdk.f;
import com.vk.sdk.VKSdkListener;
import com.vk.sdk.api.VKError;

/**
 * Three of the four callbacks finish with isShareSucc false and no is_VK extra. Only
 * onReceiveNewToken keeps going.
 */
class VkShareCallback extends VKSdkListener {

    final ShareFacebookActivity activity;

    VkShareCallback(ShareFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptchaError(VKError error) {
        final Intent intent = new Intent();
        intent.putExtra("isShareSucc", false);
        // RESULT_OK is returned even on failure; the caller learns the outcome from isShareSucc.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onTokenExpired(f expiredToken) {
        final Intent intent = new Intent();
        intent.putExtra("isShareSucc", false);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onAccessDenied(VKError error) {
        Intent intent = new Intent();
        intent.putExtra("isShareSucc", false);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onReceiveNewToken(f newToken) {
        activity.showVkShareDialog();
    }

}
