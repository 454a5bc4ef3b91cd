// Stand-in for a missing piece of the VK SDK (obfuscated name dialogs.i, the share dialog's listener):
// a() cancelled, a(int) posted with the post id.
package com.vk.sdk.dialogs;

public interface i {
    void a();

    void a(int postId);
}
