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
