// Stand-in for a missing piece of the VK SDK: the SDK listener; the project's own com/vk/sdk files
// stay in src.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public abstract class VKSdkListener {
    public abstract void onCaptchaError(VKError error);

    public abstract void onAccessDenied(VKError error);

    public abstract void onTokenExpired(f token);

    public abstract void onReceiveNewToken(f token);
}
