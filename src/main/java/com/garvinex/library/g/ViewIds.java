/*
 * Holds view IDs for the upgrade dialog layout, which UpgradeDialog looks up with findViewById.
 */
package com.garvinex.library.g;

public final class ViewIds {

    public static final int txt_title = 2131492916;

    public static final int rectangle = 2131492888;

    public static final int doubleRipple = 2131492887;

    public static final int simpleRipple = 2131492889;

    public static final int txt_msg = 2131493170;

    /**
     * Click listeners are set on this ripple wrapper and on the confirm one, not on the button
     * text views.
     */
    public static final int btn_btn_cancel_ripple_view = 2131493171;

    public static final int btn_cancel = 2131493172;

    public static final int btn_confirm_ripple_view = 2131493173;

    public static final int btn_confirm = 2131493174;

    public static final int txt_scroll = 2131493169;
}
