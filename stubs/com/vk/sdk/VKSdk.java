// Stand-in for a missing piece of the VK SDK: the SDK entry point. There is no VK
// log-in here: nobody is ever logged in, and an authorize request is denied as cancelled, reported to
// the listener on the main thread.
package com.vk.sdk;

import android.os.Handler;
import android.os.Looper;

import com.vk.sdk.api.VKError;

public final class VKSdk {
    private static VKSdkListener listener;

    /**
     * Initializes the SDK with its listener and the app id.
     */
    public static void initialize(VKSdkListener sdkListener, String appId) {
        listener = sdkListener;
    }

    /**
     * Is a user logged in.
     */
    public static boolean isLoggedIn() {
        return false;
    }

    /**
     * Asks the user to log in with the given scope.
     */
    public static void authorize(String[] scope, boolean revokeAccess, boolean forceOAuth) {
        final VKSdkListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onAccessDenied(new VKError(VKError.VK_CANCELED));
            }
        });
    }
}
