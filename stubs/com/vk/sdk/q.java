// Stand-in for a missing piece of the VK SDK (obfuscated name q, the activity lifecycle helper). No VK
// screen is ever started, so there is nothing to track or to take a result for.
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

public final class q {
    public static void a(Activity activity) {
    }

    public static void b(Activity activity) {
    }

    public static void c(Activity activity) {
    }

    public static void a(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
