package com.garvinex.common.ad;

import com.garvinex.common.ad.model.ViewHub;

import java.util.List;

public interface AdLoadListener {

    void onLoadStart();

    /**
     * viewHubs holds the slot's views, each with its ad items; empty when nothing fills the slot.
     */
    void onLoaded(AdHub adHub, List<ViewHub> viewHubs);
}
