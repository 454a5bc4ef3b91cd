/*
 * Holds fixed integer layout resource ids for the captcha and share dialogs.
 */
package com.vk.sdk;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
    public final static int vk_captcha_dialog = 2130968640;
    public final static int vk_share_dialog = 2130968641;
}
