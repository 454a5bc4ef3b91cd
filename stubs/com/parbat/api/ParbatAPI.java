// Stand-in for the Parbat ad SDK (proprietary, not served). There is no ad network here: a request
// answers no fill (an empty batch) on the main thread, and a click opens nothing.
package com.parbat.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.parbat.entity.AdData;
import com.parbat.interfaces.IAdDataBack;

import java.util.ArrayList;

public class ParbatAPI {
    private static final ParbatAPI instance = new ParbatAPI();

    public static ParbatAPI getInstance(Context context, String appId, String slotId) {
        return instance;
    }

    public void getAdDataList(Context context, final IAdDataBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onDataBack(new ArrayList<AdData>()));
    }

    public void clickAd(Context context, AdData adData) {
    }
}
