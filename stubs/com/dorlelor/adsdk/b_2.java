// Stand-in for the PingStart ad SDK (obfuscated name b_2, the load listener; proprietary, not served):
// a(ArrayList) the loaded ads, a() the load failed.
package com.dorlelor.adsdk;

import java.util.ArrayList;

public interface b_2 {
    void a(ArrayList items);

    void a();
}
