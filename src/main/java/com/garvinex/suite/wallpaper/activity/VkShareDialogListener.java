/*
 * Ends ShareFacebookActivity after the VK share dialog closes, returning RESULT_OK with is_VK true
 * on both paths. isShareSucc is true only for a completed share, which alone also shows the
 * success toast.
 */
package com.garvinex.suite.wallpaper.activity;

import android.app.Activity;
import android.content.Intent;

import com.vk.sdk.dialogs.ShareDialogListener;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ToastUtils;

class VkShareDialogListener implements ShareDialogListener {

    final ShareFacebookActivity activity;

    VkShareDialogListener(ShareFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVkShareCancel() {
        // Reports no success and shows no toast, unlike onVkShareComplete.
        Intent intent = new Intent();
        intent.putExtra("isShareSucc", false);
        intent.putExtra("is_VK", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onVkShareComplete(int id) {
        ToastUtils.showToast(activity, R.string.share_succ);

        final Intent intent = new Intent();
        intent.putExtra("isShareSucc", true);
        intent.putExtra("is_VK", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
