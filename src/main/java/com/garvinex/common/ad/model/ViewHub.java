package com.garvinex.common.ad.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One view of an ad slot and the ad items it shows.
 */
public class ViewHub {
    public List<AdItem> items = new ArrayList<>();
}
