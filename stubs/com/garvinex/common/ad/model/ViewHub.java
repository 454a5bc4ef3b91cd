// Stand-in for the bundled ad library com.garvinex.common.ad: no ad server is reached, every slot answers no fill.
package com.garvinex.common.ad.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One view of an ad slot and the ad items it shows.
 */
public class ViewHub {
    public List<AdItem> items = new ArrayList<>();
}
