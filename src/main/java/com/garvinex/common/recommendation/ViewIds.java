/*
 * Holds view ids as int constants. The adapter's getView passes them to findViewById to find the
 * children of the inflated recommendation_item row. findViewById returns null when the layout has
 * no view with that id, and getView then dereferences the result. A wrong value therefore fails on
 * the first bind rather than silently.
 */
package com.garvinex.common.recommendation;

public final class ViewIds {

	/**
	 * Literal entries are compile-time constants that javac inlines into reading classes. Changing
	 * one requires recompiling them.
	 */
	public static final int back_text = 2131493185;
	public static final int back_arrow = 2131492910;
	public static final int btn_back = 2131492909;
	public static final int txt_back_text = 2131492912;
	/**
	 * Assigned in a static block, so it is not a compile-time constant and cannot be a switch case
	 * label. getView loads the model's icon URL into this ImageView with the icon placeholder
	 * options.
	 */
	public static final int img_icon;
	static {
		img_icon = 2131492911;
	}

	public static final int btn_commit = 2131492914;
	public static final int txt_right_title = 2131492915;
	public static final int action_bar = 2131492908;
	public static final int right_action_area = 2131492913;

	public static final int content_container = 2131492919;
	public static final int progress_bar = 2131492920;

	public static final int search_area = 2131492917;
	public static final int search = 2131492918;

	public static final int web_view = 2131493164;
	public static final int footer = 2131493165;
	public static final int toast_box = 2131493034;
	public static final int toast_text = 2131493035;
	public static final int view_content = 2131493036;

	public static final int selection_delete = 2131493184;
	public static final int selection_menu = 2131493182;
	public static final int deselect_all = 2131493183;

	public static final int btn_browser_back = 2131493166;
	public static final int btn_browser_forward = 2131493167;
	public static final int btn_browser_refresh = 2131493168;

	public static final int gridview = 2131492865;
	public static final int scrollview = 2131492866;
	public static final int viewpager = 2131492867;
	public static final int webview = 2131492868;
	public static final int none = 2131492869;
	public static final int x = 2131492870;
	public static final int y = 2131492871;
	public static final int z = 2131492872;
	public static final int horizontal = 2131492873;
	public static final int vertical = 2131492874;
	public static final int both = 2131492877;
	public static final int disabled = 2131492878;
	public static final int manualOnly = 2131492879;
	public static final int pullDownFromTop = 2131492880;
	public static final int pullFromEnd = 2131492881;
	public static final int pullFromStart = 2131492882;
	public static final int pullUpFromBottom = 2131492883;
	public static final int flip = 2131492884;
	public static final int rotate = 2131492885;
	public static final int rotate_and_anim = 2131492886;
	public static final int doubleRipple = 2131492887;
	public static final int rectangle = 2131492888;
	public static final int simpleRipple = 2131492889;
	public static final int bottomUp = 2131492890;
	public static final int leftToRight = 2131492891;
	public static final int rightToLeft = 2131492892;
	public static final int topDown = 2131492893;
	public static final int center = 2131492894;
	public static final int left = 2131492895;
	public static final int right = 2131492896;
	public static final int triangle = 2131492897;
	public static final int underline = 2131492898;
	public static final int bottom = 2131492899;
	public static final int top = 2131492900;

	/**
	 * Also assigned in a static block, with the same effects as img_icon.
	 */
	public static final int list_view;
	static {
		list_view = 2131492970;
	}

	public static final int description = 2131493197;
	public static final int title = 2131493196;
	public static final int paused_text = 2131493198;

	public static final int img_music_note = 2131493038;
	public static final int txt_music_name = 2131493039;
	public static final int img_music_play_pause = 2131493041;
	public static final int img_music_prev = 2131493040;
	public static final int img_music_next = 2131493042;
	public static final int text_message = 2131493044;
	public static final int image_spinner = 2131493043;

	public static final int fl_inner = 2131493045;
	public static final int pull_to_refresh_image = 2131493046;
	public static final int pull_to_refresh_progress = 2131493047;
	public static final int pull_to_refresh_text = 2131493048;
	public static final int pull_to_refresh_sub_text = 2131493049;

	public static final int recommendation_content_box = 2131493052;
	public static final int tag_enhance_box = 2131493059;

	public static final int btn_download_box = 2131493053;

	/**
	 * getView casts this view to TextView, so the element must be a TextView or the cast throws
	 * ClassCastException. It receives the model's title.
	 */
	public static final int txt_title;
	static {
		txt_title = 2131492916;
	}

	/**
	 * Receives the model's getDesc text, with the same TextView cast.
	 */
	public static final int txt_brief;
	static {
		txt_brief = 2131493056;
	}

	/**
	 * Receives the extended description. getView caps it at three lines for ad rows and hides it
	 * when the text is empty.
	 */
	public static final int txt_detail;
	static {
		txt_detail = 2131493057;
	}

	/**
	 * getView rewrites this view's layout width and height on every bind: scaled to the image for
	 * Facebook ads, 16:9 otherwise.
	 */
	public static final int img_cover;
	static {
		img_cover = 2131493051;
	}

	/**
	 * Visible only on rows backed by a Facebook NativeAd; hidden on every other row.
	 */
	public static final int ad_img;
	static {
		ad_img = 2131493058;
	}

	/**
	 * Cast to Button. It shows either the ad's call to action or the open or download label,
	 * depending on the row.
	 */
	public static final int btn_download;
	static {
		btn_download = 2131493054;
	}

	/**
	 * getView casts this view to ProgressBar. It is shown only on the row whose download URL
	 * equals pendingDownloadUrl.
	 */
	public static final int img_download;
	static {
		img_download = 2131493055;
	}

	public static final int expandable_layout = 2131492864;

	public static final int download_dialog_title_text = 2131493175;
	public static final int download_dialog_detail_text = 2131493176;
	public static final int download_dialog_negative_text = 2131493177;
	public static final int download_dialog_positive_text = 2131493178;

	public static final int size_ordered_list = 2131493180;
	public static final int date_ordered_list = 2131493179;
	public static final int empty = 2131493181;

	public static final int download_checkbox = 2131493187;
	public static final int download_icon = 2131493188;
	public static final int download_title = 2131493189;
	public static final int download_progress = 2131493190;
	public static final int last_modified_date = 2131493191;
	public static final int status_text = 2131493192;
	public static final int size_text = 2131493193;
	public static final int list_group_text = 2131493186;
	public static final int appIcon = 2131493194;
	public static final int progress_text = 2131493195;

	public static final int download_menu_sort_by_size = 2131493200;
	public static final int download_menu_sort_by_date = 2131493201;

	public static final int box_security_type_none = 2131493050;
	public static final int box_music_info = 2131493037;
}
