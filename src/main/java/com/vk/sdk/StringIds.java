/*
 * Holds fixed integer string resource ids named for captcha entry, naming, messages, post
 * settings, retry, send and share.
 */
package com.vk.sdk;

/**
 * String resource ids.
 */
public final class StringIds {
    public static final int vk_enter_captcha_text = 2131624154;
    public static final int vk_name = 2131624155;
    public static final int vk_new_message_text = 2131624156;
    public static final int vk_new_post_settings = 2131624157;
    public static final int vk_retry = 2131624158;
    public static final int vk_send = 2131624159;
    public static final int vk_share = 2131624160;
}
