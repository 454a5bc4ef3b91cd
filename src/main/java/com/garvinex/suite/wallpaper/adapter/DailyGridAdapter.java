/*
 * Lays out wallpapers in rows of two, each dated by day and month, and replaces the right cell of
 * chosen rows with a recommendation card. setRecommendations pairs each recommendation with a row
 * from recommendPositions; getCount and toListPosition then add the extra rows needed for
 * wallpapers those rows cannot hold, and getView uses both to pick the wallpapers and card for a
 * row. Cards built from a NativeAd fill the fb views; other ad data fills the zui views, reports
 * an impression and gets a ZuiAdClickListener. Column sizes computed once in the constructor size
 * every cell, card and cover.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.ads.NativeAd;
import com.garvinex.common.recommendation.RecommendedAppModel;
import com.garvinex.sdk.adscore.model.AdItem;
import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.garvinex.suite.wallpaper.util.StringUtils;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.ArrayList;
import java.util.List;

public class DailyGridAdapter extends ImageGridAdapter<WallpaperModel> {
	protected String[] monthNames = null;
	protected String[] weekNames = null;
	private DisplayImageOptions appImageOptions;
	private DisplayImageOptions adImageOptions;
	private List<RecommendedAppModel> recommendations;
	private int columnWidth;
	private int columnHeight;
	/**
	 * Grid rows holding a recommendation, ascending and in the same order as recommendations; the
	 * early break in toListPosition relies on the ascending order.
	 */
	private List<Integer> recommendIndexes;
	/**
	 * Rows 2, 12, 22, 32 and 42, so at most five recommendations are shown, ten rows apart.
	 */
	private int[] recommendPositions = new int[] {2, 12, 22, 32, 42};

	public DailyGridAdapter(Context context,
			ImageLoader imageLoader) {
		super(context, imageLoader);
		this.monthNames = context.getResources().getStringArray(
				R.array.month_zh);
		this.weekNames = context.getResources().getStringArray(R.array.week);

		recommendations = new ArrayList<>();
		recommendIndexes = new ArrayList<>();

		int spaceHorizontal = context.getResources().getDimensionPixelSize(R.dimen.grid_spacing_horizontal);
		int cardMargin = context.getResources().getDimensionPixelSize(R.dimen.card_view_margin);
		// With a 1080 screen, a margin of 16 and a gap of 8, (1080 - 32 - 8) / 2 = 520;
		// columnHeight is then 520 * 16 / 9 = 924, a 9:16 portrait cell.
		columnWidth = (screenWidth - cardMargin * 2 - spaceHorizontal) / 2;
		columnHeight = (int) (columnWidth * 16 / 9f);

		// Both option sets cache in memory and on disk and show a fixed drawable while loading, on
		// failure and for an empty URI; the ad options serve covers, the app options icons.
		adImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.showImageForEmptyUri(R.drawable.lib_recommendation_pic_ad)
				.showImageOnFail(R.drawable.lib_recommendation_pic_ad)
				.showImageOnLoading(R.drawable.lib_recommendation_pic_ad)
				.build();
		appImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.showImageForEmptyUri(R.drawable.lib_recommendation_pic_icon)
				.showImageOnFail(R.drawable.lib_recommendation_pic_icon)
				.showImageOnLoading(R.drawable.lib_recommendation_pic_icon)
				.build();
	}

	// Each grid row holds two wallpapers, except rows showing a recommendation, which hold one.
	private int toListPosition(int gridPosition) {
		// Counts recommendation rows above gridPosition; a recommendation on gridPosition itself
		// is not counted because that row's left cell still holds a wallpaper. With rows {2, 12}:
		// row 2 gives 4, row 3 gives 6 - 1 = 5.
		int recommendItemCount = 0;
		for (int i=0; i < recommendIndexes.size(); i++) {
			if (gridPosition > recommendIndexes.get(i))
				recommendItemCount ++;
			else
				break;
		}

		return 2 * gridPosition - recommendItemCount;
	}

	/**
	 * A null data still shows the fb layout with a blank 16:9 cover; non-null data whose ad data
	 * is null leaves the views as they were.
	 */
	private void bindRecommendation(final DailyViewHolder holder, RecommendedAppModel data) {
		if (data == null) {
			holder.zuiAdView.setVisibility(View.GONE);
			holder.fbAdView.setVisibility(View.VISIBLE);

			if (holder.fbCoverImage != null) {
				LayoutParams lp = holder.fbCoverImage.getLayoutParams();
				lp.width = columnWidth;
				// With columnWidth 520 this gives 520 / 16 * 9 = 292.
				lp.height = (int) (lp.width / 16f * 9f);
				holder.fbCoverImage.setVisibility(View.VISIBLE);
			}
		}
		else if (data.getAdData() != null) {
			// NativeAd data fills the fb layout and leaves click handling to the ad itself; any
			// other ad data is treated as an AdItem and uses the zui layout.
			if (data.getAdData() instanceof NativeAd) {
				holder.zuiAdView.setVisibility(View.GONE);
				holder.fbAdView.setVisibility(View.VISIBLE);

				holder.fbTitle.setText(data.getTitle());
				holder.fbBrief.setText(data.getDesc());
				holder.fbDetail.setMaxLines(3);
				holder.fbDetail.setText(data.getDescExtended());
				holder.fbDetail.setVisibility(
						TextUtils.isEmpty(data.getDescExtended()) ? View.GONE : View.VISIBLE);

				holder.fbAdImage.setVisibility(View.VISIBLE);

				NativeAd ad = (NativeAd) data.getAdData();
				// The button text is the ad's own call to action.
				holder.fbDownloadButton.setText(ad.getAdCallToAction());

				if (holder.fbCoverImage != null) {
					NativeAd.Image image = ad.getAdCoverImage();
					int imgWidth = image.getWidth();
					int imgHeight = image.getHeight();
					LayoutParams lp = holder.fbCoverImage
							.getLayoutParams();
					// The cover is as wide as the column, and its height follows the image's
					// aspect ratio. A 1200x628 image at 520 wide gives 628*520/1200 = 272.
					lp.width = columnWidth;
					lp.height = (int) ((float) imgHeight * lp.width / imgWidth);

					holder.fbCoverImage.setVisibility(View.VISIBLE);
					if (imageLoader != null) {
						imageLoader.displayImage(data.getCoverUrl(), holder.fbCoverImage,
								adImageOptions);
					}
				}

				if (imageLoader != null) {
					imageLoader.displayImage(data.getIconUrl(),
							holder.fbIconImage, appImageOptions);
				}

				// The ad takes the whole fb layout as its clickable area, and its listener logs
				// clicks through the adapter's context.
				ad.registerViewForInteraction(holder.fbAdView);
				ad.setAdListener(new FacebookAdListener(this));
			} else {
				holder.fbAdView.setVisibility(View.GONE);
				holder.zuiAdView.setVisibility(View.VISIBLE);

				holder.zuiTitle.setText(data.getTitle());
				holder.zuiBrief.setText(data.getDesc());
				holder.zuiDetail.setMaxLines(3);
				holder.zuiDetail.setText(data.getDescExtended());
				holder.zuiDetail.setVisibility(TextUtils.isEmpty(data.getDescExtended())
						? View.GONE : View.VISIBLE);

				holder.zuiAdImage.setVisibility(View.GONE);

				// The button reads open when the recommended package is installed and download
				// otherwise.
				int desc = AppInfo.isAppInstalled(context, data.getPackageName())
						? R.string.lib_recommendation_open : R.string.lib_recommendation_download;
				holder.zuiDownloadButton.setText(desc);

				if (holder.zuiCoverImage != null) {
					LayoutParams lp = holder.zuiCoverImage
							.getLayoutParams();
					lp.width = columnWidth;
					// This cover is half as tall as it is wide, so 520 wide gives 260.
					lp.height = (int) (lp.width / 16f * 8f);

					if (imageLoader != null) {
						imageLoader.displayImage(data.getCoverUrl(), holder.zuiCoverImage,
								adImageOptions);
					}
				}

				if (imageLoader != null) {
					imageLoader.displayImage(data.getIconUrl(),
							holder.zuiIconImage, appImageOptions);
				}

				((AdItem) data.getAdData()).reportImpressions();

				// Taps report the click to the AdItem and show it through ZuiAdClickListener; the
				// impression above is reported on every bind of this row, recycled or not.
				holder.zuiAdView.setOnClickListener(
						new ZuiAdClickListener(this, data));
			}
		}
	}

	/**
	 * Keeps every recommendation but maps only the first five to rows; notifyDataSetChanged makes
	 * getCount and getView recompute with the new rows. An empty list leaves no recommendation
	 * rows.
	 */
	public void setRecommendations(List<RecommendedAppModel> data) {
		recommendations.clear();
		recommendations.addAll(data);
		recommendIndexes.clear();

		for (int i=0; i < data.size() && i < recommendPositions.length; i ++) {
			// Indexes are added in the same order as the recommendations, which getView relies on
			// to pair them. Recommendations beyond the last position are not shown.
			recommendIndexes.add(recommendPositions[i]);
		}

		notifyDataSetChanged();
	}

	@Override
	public List<WallpaperModel> getItems() {
		// Returns the base class's list itself, not a copy.
		return this.items;
	}

	/**
	 * Recommendation rows hold one wallpaper, so rows are added until every wallpaper has one.
	 */
	@Override
	public int getCount() {
		int count = super.getCount();
		// count > 0 keeps an empty list at zero rows. With 10 wallpapers and a recommendation on
		// row 2, super gives 5; toListPosition(5) = 9 < 10 adds row 5, and toListPosition(6) = 11
		// stops, giving 6 rows, the last holding only wallpaper 9.
		while (count > 0 && toListPosition(count) < items.size()) {
			count++;
		}
		return count;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		// A recommendation row still shows the wallpaper at listPosition in its left cell.
		boolean isAdPosition = recommendIndexes.contains(position);
		int listPosition = toListPosition(position);

		DailyViewHolder holder = null;

		// A new row view is built once, its views cached in a DailyViewHolder and every cell sized
		// to the column; recycled rows reuse both.
		if (convertView == null) {
			holder = new DailyViewHolder();
			convertView = inflater.inflate(
					R.layout.fragment_grid_tab_item_new_for_daily, parent,
					false);
			holder.contentBox = (RelativeLayout) convertView.findViewById(
					R.id.grid_daily_content_box);
			holder.leftContainer = convertView.findViewById(R.id.view_left);
			holder.leftImage = (ImageView) convertView
					.findViewById(R.id.img_picture_left);
			holder.leftDay = (TextView) convertView
					.findViewById(R.id.txt_day_left);
			holder.leftMonth = (TextView) convertView
					.findViewById(R.id.txt_month_left);
			holder.leftProgress = (ProgressBar) convertView
					.findViewById(R.id.progress_left);

			holder.rightContainer = convertView.findViewById(R.id.view_right);
			holder.rightImage = (ImageView) convertView
					.findViewById(R.id.img_picture_right);
			holder.rightDay = (TextView) convertView
					.findViewById(R.id.txt_day_right);
			holder.rightMonth = (TextView) convertView
					.findViewById(R.id.txt_month_right);
			holder.rightProgress = (ProgressBar) convertView
					.findViewById(R.id.progress_right);

			holder.fbAdView = convertView.findViewById(R.id.fb_view_ad);
			holder.fbCoverImage = (ImageView) convertView
					.findViewById(R.id.fb_img_cover);
			holder.fbIconImage = (ImageView) convertView
					.findViewById(R.id.fb_img_icon);
			holder.fbAdImage = (ImageView) convertView
					.findViewById(R.id.fb_ad_img);
			holder.fbTitle = (TextView) convertView
					.findViewById(R.id.fb_txt_title);
			holder.fbBrief = (TextView) convertView
					.findViewById(R.id.fb_txt_brief);
			holder.fbDetail = (TextView) convertView
					.findViewById(R.id.fb_txt_detail);
			holder.fbDownloadButton = (TextView) convertView
					.findViewById(R.id.fb_btn_download);

			holder.zuiAdView = convertView.findViewById(R.id.zui_view_ad);
			holder.zuiCoverImage = (ImageView) convertView
					.findViewById(R.id.zui_img_cover);
			holder.zuiIconImage = (ImageView) convertView
					.findViewById(R.id.zui_img_icon);
			holder.zuiAdImage = (ImageView) convertView
					.findViewById(R.id.zui_ad_img);
			holder.zuiTitle = (TextView) convertView
					.findViewById(R.id.zui_txt_title);
			holder.zuiBrief = (TextView) convertView
					.findViewById(R.id.zui_txt_brief);
			holder.zuiDetail = (TextView) convertView
					.findViewById(R.id.zui_txt_detail);
			holder.zuiDownloadButton = (TextView) convertView
					.findViewById(R.id.zui_btn_download);

			LayoutParams leftParams =
					holder.leftContainer.getLayoutParams();
			leftParams.width = columnWidth;
			leftParams.height = columnHeight;
			holder.leftContainer.requestLayout();

			LayoutParams rightParams =
					holder.rightContainer.getLayoutParams();
			rightParams.width = columnWidth;
			rightParams.height = columnHeight;
			holder.rightContainer.requestLayout();

			LayoutParams fbParams =
					holder.fbAdView.getLayoutParams();
			fbParams.width = columnWidth;
			fbParams.height = columnHeight;
			holder.fbAdView.requestLayout();

			LayoutParams zuiParams =
					holder.zuiAdView.getLayoutParams();
			zuiParams.width = columnWidth;
			zuiParams.height = columnHeight;
			holder.zuiAdView.requestLayout();

			convertView.setTag(holder);
		} else {
			holder = (DailyViewHolder) convertView.getTag();
		}

		// The outer box is set to the full screen width on every bind, recycled rows included.
		LayoutParams lp = holder.contentBox.getLayoutParams();
		lp.width = screenWidth;
		holder.contentBox.requestLayout();
		
		WallpaperModel image = items.get(listPosition);

		String day;

		day = DateUtils.getDayOfMonthPadded(image.getPubTime());
		if (!TextUtils.isEmpty(day)) {
			holder.leftDay.setText(day);
		}
		String month = DateUtils.formatDate(image.getPubTime(), "MMM");
		holder.leftMonth.setText(month);

		// Text colour and size are reapplied on every bind, here for the left cell and below for
		// the right one.
		holder.leftDay.setTextColor(context.getResources().getColor(
				R.color.white_60));
		holder.leftDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(
				R.dimen.picture_text_day_size));
		holder.leftMonth.setTextColor(context.getResources().getColor(
				R.color.white_60));
		holder.leftMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
				.getDimensionPixelSize(R.dimen.picture_text_month_size));

		// The query asks for an auto-oriented thumbnail of thumbWidth by thumbHeight at quality
		// 80. When that exact URL is already on disk, the listener keeps the progress bar hidden
		// from the start.
		String url = image.getImgUrl()
				+ StringUtils.format(
				"?imageMogr/v2/auto-orient/thumbnail/%dx%d/quality/80",
				thumbWidth, thumbHeight);
		imageLoader.displayImage(url, holder.leftImage,
				displayOptions, new ImageLoadListener(this, holder.leftProgress,
				holder.leftImage, isCachedOnDisk(url)));

		// The touch listener goes with the click listener: a click is dropped when the touch moved
		// beyond the slop.
		this.attachTouchListener(holder.leftImage);
		this.attachClickListener(holder.leftImage, image);

		// Three cases: a recommendation row, a row with a second wallpaper, or a last row holding
		// one wallpaper alone, which hides the right cell and both ad layouts.
		if (items.size() > (listPosition + 1) || isAdPosition) {
			if (isAdPosition) {
				holder.rightContainer.setVisibility(View.GONE);

				// The row's index in recommendIndexes is also the index of its recommendation,
				// since setRecommendations adds both in the same order.
				int recommendPosition = recommendIndexes.indexOf(position);
				RecommendedAppModel data = recommendations.get(recommendPosition);
				bindRecommendation(holder, data);
			} else {
				// Both ad layouts are hidden because a recycled view may have been a
				// recommendation row.
				holder.fbAdView.setVisibility(View.GONE);
				holder.zuiAdView.setVisibility(View.GONE);
				holder.rightContainer.setVisibility(View.VISIBLE);

				WallpaperModel rightImage = items.get(listPosition + 1);

				day = DateUtils.getDayOfMonthPadded(rightImage.getPubTime());
				if (!TextUtils.isEmpty(day)) {
					holder.rightDay.setText(day);
				}
				month = DateUtils.formatDate(rightImage.getPubTime(), "MMM");
				holder.rightMonth.setText(month);

				holder.rightDay.setTextColor(context.getResources().getColor(
						R.color.white_60));
				holder.rightDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
						.getDimensionPixelSize(R.dimen.picture_text_day_size));
				holder.rightMonth.setTextColor(context.getResources().getColor(
						R.color.white_60));
				holder.rightMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
						.getDimensionPixelSize(R.dimen.picture_text_month_size));

				url = rightImage.getImgUrl()
						+ StringUtils
						.format("?imageMogr/v2/auto-orient/thumbnail/%dx%d/quality/80",
								thumbWidth, thumbHeight);
				imageLoader
						.displayImage(url, holder.rightImage,
								displayOptions, new ImageLoadListener(this, holder.rightProgress,
								holder.rightImage, isCachedOnDisk(url)));

				this.attachTouchListener(holder.rightImage);
				this.attachClickListener(holder.rightImage, rightImage);
			}
		} else {
			holder.fbAdView.setVisibility(View.GONE);
			holder.zuiAdView.setVisibility(View.GONE);
			holder.rightContainer.setVisibility(View.GONE);
		}

		return convertView;
	}
}
