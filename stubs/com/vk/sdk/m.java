// Stand-in for a missing piece of the VK SDK (obfuscated name m, the SDK entry point). There is no VK
// log-in here: nobody is ever logged in, and an authorize request is denied as cancelled, reported to
// the listener on the main thread.
package com.vk.sdk;

import android.os.Handler;
import android.os.Looper;

import com.vk.sdk.api.c;

public final class m {
    private static p listener;

    /**
     * Initializes the SDK with its listener and the app id.
     */
    public static void a(p sdkListener, String appId) {
        listener = sdkListener;
    }

    /**
     * Is a user logged in.
     */
    public static boolean e() {
        return false;
    }

    /**
     * Asks the user to log in with the given scope.
     */
    public static void a(String[] scope, boolean revokeAccess, boolean forceOAuth) {
        final p target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.b(new c(c.VK_CANCELED));
            }
        });
    }
}
