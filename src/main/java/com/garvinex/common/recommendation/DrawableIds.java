/*
 * Maps each name to an int resource id in public static final fields, with values rising in
 * declaration order. Callers pass these ids to Android resource lookups, which throw
 * Resources.NotFoundException for an id that matches no resource, so every value must match the
 * resource table exactly. Once the class has initialized, no field changes again.
 */
package com.garvinex.common.recommendation;

// Drawable resource ids
public final class DrawableIds {
    /**
     * Literal-initialized fields are constant variables, so their values are copied into each
     * class compiled against DrawableIds; changing a value here has no effect on such classes
     * until they are rebuilt.
     */
    public static final int add_circle = 2130837504;
    public static final int add_circle_grey = 2130837505;
    public static final int add_circle_white = 2130837506;
    /**
     * Ids are not evenly spaced: add_circle_white is 2130837506 and browser_back_disabled is
     * 2130837508, skipping 2130837507, so an id cannot be derived from a neighbour. The twelve
     * browser_* ids that follow are consecutive, 2130837508 through 2130837519.
     */
    public static final int browser_back_disabled = 2130837508;
    public static final int browser_back_normal = 2130837509;
    public static final int browser_back_pressed = 2130837510;
    public static final int browser_back_selector = 2130837511;
    public static final int browser_forward_disabled = 2130837512;
    public static final int browser_forward_normal = 2130837513;
    public static final int browser_forward_pressed = 2130837514;
    public static final int browser_forward_selector = 2130837515;
    public static final int browser_progress = 2130837516;
    public static final int browser_reflesh_normal = 2130837517;
    public static final int browser_reflesh_pressed = 2130837518;
    public static final int browser_reflesh_selector = 2130837519;
    /**
     * Another gap: browser_reflesh_selector is 2130837519 and btn_code_lock_default_holo is
     * 2130837523, four higher.
     */
    public static final int btn_code_lock_default_holo = 2130837523;
    public static final int btn_code_lock_touched_holo = 2130837524;
    public static final int btn_common_back = 2130837525;
    /**
     * button_action* and button_sub_action* are two runs of six consecutive ids each, 2130837529
     * to 2130837534 and 2130837542 to 2130837547.
     */
    public static final int button_action = 2130837529;
    public static final int button_action_dark = 2130837530;
    public static final int button_action_dark_selector = 2130837531;
    public static final int button_action_dark_touch = 2130837532;
    public static final int button_action_selector = 2130837533;
    public static final int button_action_touch = 2130837534;
    public static final int button_sub_action = 2130837542;
    public static final int button_sub_action_dark = 2130837543;
    public static final int button_sub_action_dark_selector = 2130837544;
    public static final int button_sub_action_dark_touch = 2130837545;
    public static final int button_sub_action_selector = 2130837546;
    public static final int button_sub_action_touch = 2130837547;
    /**
     * The common_* ids do not form one run: 2130837601, then 2130837605 to 2130837607, then
     * 2130837616 and 2130837617.
     */
    public static final int common_actionbar_bg = 2130837601;
    public static final int common_button_blue_normal = 2130837605;
    public static final int common_button_blue_pressed = 2130837606;
    public static final int common_button_blue_selector = 2130837607;
    public static final int common_icon_back_normal = 2130837616;
    public static final int common_icon_back_pressed = 2130837617;
    public static final int default_ptr_flip = 2130837648;
    public static final int default_ptr_rotate = 2130837649;
    public static final int home_pic_mask_menu = 2130837665;
    public static final int ic_launcher = 2130837668;
    public static final int icon_ad = 2130837669;
    /**
     * The thirteen icon_music_* ids run without a gap from 2130837680 to 2130837692.
     */
    public static final int icon_music_name = 2130837680;
    public static final int icon_music_next_normal = 2130837681;
    public static final int icon_music_next_pressed = 2130837682;
    public static final int icon_music_next_selector = 2130837683;
    public static final int icon_music_pause_normal = 2130837684;
    public static final int icon_music_pause_pressed = 2130837685;
    public static final int icon_music_pause_selector = 2130837686;
    public static final int icon_music_play_normal = 2130837687;
    public static final int icon_music_play_pressed = 2130837688;
    public static final int icon_music_play_selector = 2130837689;
    public static final int icon_music_previous_normal = 2130837690;
    public static final int icon_music_previous_pressed = 2130837691;
    public static final int icon_music_previous_selector = 2130837692;
    /**
     * indicator_* and then the four keypad_* ids continue unbroken from 2130837703 to 2130837714.
     */
    public static final int indicator_arrow = 2130837703;
    public static final int indicator_bg_bottom = 2130837704;
    public static final int indicator_bg_top = 2130837705;
    public static final int indicator_code_lock_drag_direction_green_up = 2130837706;
    public static final int indicator_code_lock_drag_direction_red_up = 2130837707;
    public static final int indicator_code_lock_point_area_default_holo = 2130837708;
    public static final int indicator_code_lock_point_area_green_holo = 2130837709;
    public static final int indicator_code_lock_point_area_red_holo = 2130837710;
    public static final int keypad_back = 2130837711;
    public static final int keypad_back_diy = 2130837712;
    public static final int keypad_delete = 2130837713;
    public static final int keypad_delete_diy = 2130837714;
    /**
     * The eight lib_anim_loading* ids are consecutive, 2130837717 to 2130837724, so
     * lib_anim_loading1 + 7 equals lib_anim_loading8; that arithmetic holds only while the run
     * stays unbroken.
     */
    public static final int lib_anim_loading1 = 2130837717;
    public static final int lib_anim_loading2 = 2130837718;
    public static final int lib_anim_loading3 = 2130837719;
    public static final int lib_anim_loading4 = 2130837720;
    public static final int lib_anim_loading5 = 2130837721;
    public static final int lib_anim_loading6 = 2130837722;
    public static final int lib_anim_loading7 = 2130837723;
    public static final int lib_anim_loading8 = 2130837724;
    /**
     * The lib_recommendation_* ids fill 2130837725 to 2130837730 without a gap; the last two are
     * assigned in the static block.
     */
    public static final int lib_recommendation_icon_download_normal = 2130837725;
    public static final int lib_recommendation_icon_download_pressed = 2130837726;
    public static final int lib_recommendation_icon_download_selector = 2130837727;
    public static final int lib_recommendation_note_more_bg = 2130837728;
    /**
     * Without an initializer this field is not a constant variable: its value is read at run time
     * once DrawableIds initializes, and it cannot serve as a switch case label.
     */
    public static final int lib_recommendation_pic_ad;
    public static final int lib_recommendation_pic_icon;
    /**
     * loading_1 to loading_8 take 2130837731 to 2130837738, the ids right after
     * lib_recommendation_pic_icon, so loading_1 + 7 equals loading_8.
     */
    public static final int loading_1 = 2130837731;
    public static final int loading_2 = 2130837732;
    public static final int loading_3 = 2130837733;
    public static final int loading_4 = 2130837734;
    public static final int loading_5 = 2130837735;
    public static final int loading_6 = 2130837736;
    public static final int loading_7 = 2130837737;
    public static final int loading_8 = 2130837738;
    /**
     * The seach_* and search_* ids and shadow_bottom fill 2130837741 to 2130837746.
     */
    public static final int seach_icon_clear_normal = 2130837741;
    public static final int seach_icon_clear_pressed = 2130837742;
    public static final int seach_icon_seach = 2130837743;
    public static final int seach_searchbar = 2130837744;
    public static final int search_icon_clear_selector = 2130837745;
    public static final int shadow_bottom = 2130837746;
    /**
     * The three tag_default_* ids are 2130837760 to 2130837762.
     */
    public static final int tag_default_bg_normal = 2130837760;
    public static final int tag_default_bg_press = 2130837761;
    public static final int tag_default_bg_selector = 2130837762;
    /**
     * The 32 drarivo_sdk_download_* ids run without a gap from 2130837808 to 2130837839, starting
     * 46 above tag_default_bg_selector.
     */
    public static final int drarivo_sdk_download_alert_bg = 2130837808;
    public static final int drarivo_sdk_download_base_list_scrollbar_handle = 2130837809;
    public static final int drarivo_sdk_download_cancel_normal = 2130837810;
    public static final int drarivo_sdk_download_cancel_pressed = 2130837811;
    public static final int drarivo_sdk_download_checkbox = 2130837812;
    public static final int drarivo_sdk_download_checkbox_checked = 2130837813;
    public static final int drarivo_sdk_download_checkbox_unchecked = 2130837814;
    public static final int drarivo_sdk_download_dialog_bg = 2130837815;
    public static final int drarivo_sdk_download_download_cancel = 2130837816;
    public static final int drarivo_sdk_download_ic_download_misc_file_type = 2130837817;
    public static final int drarivo_sdk_download_ic_menu_desk_clock = 2130837818;
    public static final int drarivo_sdk_download_icon_default = 2130837819;
    public static final int drarivo_sdk_download_icon_default_pressed = 2130837820;
    public static final int drarivo_sdk_download_icon_default_selector = 2130837821;
    public static final int drarivo_sdk_download_icon_dropdown = 2130837822;
    public static final int drarivo_sdk_download_icon_dropdown_normal = 2130837823;
    public static final int drarivo_sdk_download_icon_dropdown_pressed = 2130837824;
    public static final int drarivo_sdk_download_icon_dropup = 2130837825;
    public static final int drarivo_sdk_download_icon_dropup_normal = 2130837826;
    public static final int drarivo_sdk_download_icon_dropup_pressed = 2130837827;
    public static final int drarivo_sdk_download_icon_wait = 2130837828;
    public static final int drarivo_sdk_download_icon_wait_pressed = 2130837829;
    public static final int drarivo_sdk_download_icon_wait_pressed_selector = 2130837830;
    public static final int drarivo_sdk_download_pause = 2130837831;
    public static final int drarivo_sdk_download_pause_normal = 2130837832;
    public static final int drarivo_sdk_download_pause_pressed = 2130837833;
    public static final int drarivo_sdk_download_progress_bar = 2130837834;
    public static final int drarivo_sdk_download_progress_indeterminate_horizontal = 2130837835;
    public static final int drarivo_sdk_download_titlebar_back = 2130837836;
    public static final int drarivo_sdk_download_titlebar_back_normal = 2130837837;
    public static final int drarivo_sdk_download_titlebar_back_pressed = 2130837838;
    public static final int drarivo_sdk_download_titlebar_bg = 2130837839;

    static {
        // Sets the two ids that sit between lib_recommendation_note_more_bg (2130837728) and
        // loading_1 (2130837731).
        lib_recommendation_pic_ad = 2130837729;
        lib_recommendation_pic_icon = 2130837730;
    }
}
