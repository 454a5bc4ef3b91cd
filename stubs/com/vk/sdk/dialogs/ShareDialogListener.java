// Stand-in for a missing piece of the VK SDK: the share dialog's listener. onVkShareCancel()
// cancelled, onVkShareComplete(int) posted with the post id.
package com.vk.sdk.dialogs;

public interface ShareDialogListener {
    void onVkShareCancel();

    void onVkShareComplete(int postId);
}
