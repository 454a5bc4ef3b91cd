/*
 * Holds string resource IDs that the upgrade dialog code resolves with getString for the button
 * labels, the download toast and the download notification title.
 */
package com.garvinex.library.g;

public final class StringIds {

    /* =============== 一些提示语的 ID =============== */
    public static final int garvinex_upgrade_sdk_cancel_str = 2131624169;

    public static final int garvinex_upgrade_sdk_fail = 2131624170;

    public static final int garvinex_upgrade_sdk_force_str = 2131624171;

    public static final int garvinex_upgrade_sdk_ignore_str = 2131624172;

    public static final int garvinex_upgrade_sdk_last_version = 2131624173;

    /**
     * ConfirmRunnable uses this string as a format pattern, with the app's label as its only
     * argument.
     */
    public static final int garvinex_upgrade_sdk_notification_str = 2131624174;

    public static final int garvinex_upgrade_sdk_prepare_str = 2131624175;

    public static final int garvinex_upgrade_sdk_sure_str = 2131624176;

    public static final int garvinex_upgrade_sdk_title_str = 2131624177;
}
