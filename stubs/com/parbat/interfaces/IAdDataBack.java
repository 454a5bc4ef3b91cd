// Stand-in for the Parbat ad SDK (proprietary, not served): receives a batch of ads.
package com.parbat.interfaces;

import com.parbat.entity.AdData;

import java.util.List;

public interface IAdDataBack {
    void onDataBack(List<AdData> list);
}
