// Stand-in for the bundled ad library com.garvinex.common.ad: no ad server is reached, every slot answers no fill
// unless a test has handed it an item with handSlot.
package com.garvinex.common.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garvinex.common.ad.model.AdItem;
import com.garvinex.common.ad.model.ViewHub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the ad items of a named slot. No ad server is reached, so every slot answers with no
 * views (no fill), on the main thread after onLoadStart, unless an item was handed to it.
 */
public class AdLoader {
    private static final Map<String, AdItem> handedSlots = new HashMap<String, AdItem>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdLoader(Context context) {
    }

    /**
     * For tests: the item the named slot's next load fills with.
     */
    public static synchronized void handSlot(String slotName, AdItem item) {
        handedSlots.put(slotName, item);
    }

    public void load(final String slotName, final AdLoadListener listener) {
        listener.onLoadStart();
        final List<ViewHub> viewHubs = new ArrayList<ViewHub>();
        synchronized (AdLoader.class) {
            AdItem item = handedSlots.remove(slotName);
            if (item != null) {
                viewHubs.add(new ViewHub());
                viewHubs.get(0).items.add(item);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoaded(new AdHub(slotName), viewHubs);
            }
        });
    }
}
