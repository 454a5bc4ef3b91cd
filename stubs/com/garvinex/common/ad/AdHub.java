// Stand-in for the bundled ad library com.garvinex.common.ad: no ad server is reached, every slot answers no fill.
package com.garvinex.common.ad;

/**
 * The ad slot a load was made for.
 */
public class AdHub {
    public final String slotName;

    public AdHub(String slotName) {
        this.slotName = slotName;
    }
}
