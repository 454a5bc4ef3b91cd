package com.garvinex.sdk.adscore.db;

import de.greenrobot.dao.Property;

/**
 * Ordinals must match the column order in createTable and the cursor offsets in readEntity. Only
 * Id is the primary key.
 */
public class ZuiAdAppDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Package_name = new Property(1, String.class, "package_name", false, "PACKAGE_NAME");
    public final static Property Google_play_campaign_params = new Property(2, String.class,
            "google_play_campaign_params", false, "GOOGLE_PLAY_CAMPAIGN_PARAMS");
    public final static Property Add_time = new Property(3, Long.class, "add_time", false, "ADD_TIME");
    public final static Property Confirmed = new Property(4, Boolean.class, "confirmed", false, "CONFIRMED");
}
