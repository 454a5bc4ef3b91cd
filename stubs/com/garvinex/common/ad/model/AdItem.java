// Stand-in for the bundled ad library com.garvinex.common.ad: no ad server is reached, every slot answers no fill.
package com.garvinex.common.ad.model;

/**
 * One item of an ad slot: what it shows, where it leads and the app it promotes.
 */
public class AdItem {
    public String type;
    public String title;
    public String url;
    public String imageUrl;
    public String slotName;
    public String packageName;
}
