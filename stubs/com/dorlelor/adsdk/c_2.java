// Stand-in for the PingStart ad SDK (obfuscated name c_2, the ad loader; proprietary, not served). There
// is no ad network here, so a load answers no fill (b_2.a()) on the main thread; a test hands ads to the
// listener itself.
package com.dorlelor.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 listener;

    public c_2(Context context, int appId, int slotId) {
    }

    /**
     * Loads ads for the listener.
     */
    public void a(b_2 loadListener) {
        listener = loadListener;
        handler.post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }

    /**
     * Destroys the loader: no callback follows.
     */
    public void a() {
        listener = null;
    }
}
