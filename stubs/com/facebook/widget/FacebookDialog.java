// Stand-in for the Facebook SDK 3.x (not served as a jar): the types a native share dialog's result
// comes back through (see UiLifecycleHelper.onActivityResult).
package com.facebook.widget;

import android.os.Bundle;

public class FacebookDialog {
    public static class PendingCall {
    }

    public interface Callback {
        void onComplete(PendingCall pendingCall, Bundle data);

        void onError(PendingCall pendingCall, Exception error, Bundle data);
    }
}
