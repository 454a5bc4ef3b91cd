package com.garvinex.sdk.adscore.model;

/**
 * Holds the Glispa app id.
 */
public class ValueHolder {
    private String value;

    public void setValue(String value) { this.value = value; }
    public String getValue() { return value; }
}
