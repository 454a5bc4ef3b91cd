// Stand-in for the PingStart ad SDK (obfuscated name a_2, an ad click's listener; proprietary, not
// served): a() the click has been handled.
package com.dorlelor.adsdk;

public interface a_2 {
    void a();
}
