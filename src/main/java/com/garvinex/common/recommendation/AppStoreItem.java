package com.garvinex.common.recommendation;

/**
 * An app store the server names; openMarket tries each store's package in turn.
 */
public class AppStoreItem {
    private String name;
    private String verboseName;
    private String storePackage;

    public void setName(String name) { this.name = name; }
    public void setVerboseName(String verboseName) { this.verboseName = verboseName; }
    public void setPackageName(String packageName) { this.storePackage = packageName; }
    public String getStorePackage() { return storePackage; }
}
