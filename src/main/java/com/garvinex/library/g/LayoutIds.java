/*
 * Holds the layout resource ID that UpgradeDialog passes to setContentView.
 */
package com.garvinex.library.g;

public final class LayoutIds {
    public static final int garvinex_upgrade_sdk_dialog_upgrade = 2130968643;
}
