/*
 * Holds layout resource ids as int constants. The adapter's getView passes recommendation_item to
 * View.inflate, which takes a layout resource id, so that value must equal the id of the row
 * layout in the built app.
 */
package com.garvinex.common.recommendation;

public final class LayoutIds {

	public static final int activity_main = 2130968578;

	public static final int web_view = 2130968642;

	public static final int activity_abs_actionbar = 2130968576;

	public static final int pull_to_refresh_header_horizontal = 2130968617;

	public static final int pull_to_refresh_header_vertical = 2130968618;

	public static final int drarivo_sdk_download_list = 2130968646;

	public static final int drarivo_sdk_download_list_group_header = 2130968647;

	public static final int drarivo_sdk_download_list_item = 2130968648;

	public static final int drarivo_sdk_download_download_dialog_progress = 2130968644;

	public static final int drarivo_sdk_download_status_bar_ongoing_event_progress_bar = 2130968649;

	public static final int drarivo_sdk_download_layout_toast = 2130968645;

	public static final int music_controller_view = 2130968615;

	public static final int layout_tag = 2130968612;

	public static final int tag_enhance_adapter = 2130968621;

	public static final int lib_ui_abs_base_fragment = 2130968614;

	public static final int progress_hud = 2130968616;

	public static final int fragment_main = 2130968602;

	/**
	 * This is assigned in a static block rather than by a literal, so it is not a compile-time
	 * constant. Readers get the value when LayoutIds initializes instead of having it inlined, and
	 * it cannot serve as a switch case label.
	 */
	public static final int recommendation_item;
	static {
		recommendation_item = 2130968619;
	}

	public static final int recommendation_list_fragment;
	static {
		recommendation_list_fragment = 2130968620;
	}
}
