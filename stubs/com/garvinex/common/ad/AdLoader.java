// Stand-in for the bundled ad library com.garvinex.common.ad: no ad server is reached, every slot answers no fill.
package com.garvinex.common.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garvinex.common.ad.model.ViewHub;

import java.util.ArrayList;

/**
 * Loads the ad items of a named slot. No ad server is reached, so every slot answers with no
 * views (no fill), on the main thread after onLoadStart.
 */
public class AdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdLoader(Context context) {
    }

    public void load(final String slotName, final AdLoadListener listener) {
        listener.onLoadStart();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoaded(new AdHub(slotName), new ArrayList<ViewHub>());
            }
        });
    }
}
