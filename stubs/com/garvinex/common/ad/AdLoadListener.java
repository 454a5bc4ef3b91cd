// Stand-in for the bundled ad library com.garvinex.common.ad: no ad server is reached, every slot answers no fill.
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
