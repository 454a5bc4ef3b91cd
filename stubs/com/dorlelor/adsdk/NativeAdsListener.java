// Stand-in for the PingStart ad SDK (proprietary, not served): the load listener. onAdsLoaded(ArrayList)
// the loaded ads, onAdsFailed() the load failed.
package com.dorlelor.adsdk;

import java.util.ArrayList;

public interface NativeAdsListener {
    void onAdsLoaded(ArrayList items);

    void onAdsFailed();
}
