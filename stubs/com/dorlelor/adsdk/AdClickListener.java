// Stand-in for the PingStart ad SDK (proprietary, not served): an ad click's listener.
// onClickHandled() the click has been handled.
package com.dorlelor.adsdk;

public interface AdClickListener {
    void onClickHandled();
}
