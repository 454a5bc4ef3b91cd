package com.garvinex.sdk.adscore.model;

/**
 * Holds the PubNative app token.
 */
public class TextHolder {
    private String text;

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
