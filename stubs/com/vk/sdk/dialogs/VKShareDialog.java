// Stand-in for a missing piece of the VK SDK (the share dialog). There is no VK wall to post to, so
// showing it reports a cancelled share to its listener on the main thread.
package com.vk.sdk.dialogs;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

public class VKShareDialog {
    private ShareDialogListener listener;

    /**
     * The text to share.
     */
    public VKShareDialog setText(String text) {
        return this;
    }

    /**
     * The title and address of the shared link.
     */
    public VKShareDialog setAttachmentLink(String title, String link) {
        return this;
    }

    public VKShareDialog setShareDialogListener(ShareDialogListener shareListener) {
        listener = shareListener;
        return this;
    }

    public void show(FragmentManager manager, String tag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onVkShareCancel();
            }
        });
    }
}
