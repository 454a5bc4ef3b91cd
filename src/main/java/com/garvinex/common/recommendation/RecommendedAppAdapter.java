/*
 * Binds a list of RecommendedAppModel rows into cards and carries out what a tap on a card does.
 * getView builds each card and, for rows that are not Facebook native ads, attaches an
 * AppClickListener that calls handleClick. handleClick launches the app if it is installed;
 * otherwise it picks an action from the model's download priority: an app store, a direct
 * download, link resolution, the browser, or an ad SDK click. Link resolution runs on a
 * single-thread executor through RedirectResolveRunnable, which reads the shared
 * pendingDownloadUrl and posts its result back through handler. getView also reads
 * pendingDownloadUrl to decide which row shows a progress bar.
 */
package com.garvinex.common.recommendation;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.ads.NativeAd;
import com.parbat.api.ParbatAPI;
import com.parbat.entity.AdData;
import com.drarivo.sdk.download.providers.ZMDownloadManager;
import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.app.BrowserUtils;
import com.garvinex.suite.utils.storage.StorageUtils;
import com.garvinex.suite.utils.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * List adapter for recommendation cards. Clicks route by each model's download priority.
 * pendingDownloadUrl marks the one row whose download link is being resolved.
 */
public class RecommendedAppAdapter extends BaseAdapter {
	/**
	 * Package-visible because the Facebook listeners read it to log analytics events.
	 */
	final Context context;
	private final ParbatAPI parbatApi;
	private final ArrayList<RecommendedAppModel> models;
	private final ZMDownloadManager downloadManager;
	private final int cardWidth;
	private final int cardHeight;

	/**
	 * Null or empty means no resolution is pending, and every check uses TextUtils.isEmpty. The
	 * executor thread reads it in RedirectResolveRunnable.
	 */
	String pendingDownloadUrl;

	private ImageLoader imageLoader;
	private DisplayImageOptions picAdOptions;
	private DisplayImageOptions iconOptions;

	public RecommendedAppAdapter(final Context context, final ArrayList<RecommendedAppModel> models,
			final ParbatAPI parbatApi) {
		this.context = context;
		this.parbatApi = parbatApi;
		this.models = models;
		downloadManager = new ZMDownloadManager(this.context, this.context.getContentResolver(),
				this.context.getPackageName());
		// Card width is the screen width minus the card margin on both sides. For example, 1080 px
		// minus 2 × 24 px gives 1032 px.
		cardWidth = this.context.getResources().getDisplayMetrics().widthPixels
				- this.context.getResources().getDimensionPixelSize(DimenIds.lib_recommendation_card_view_margin) * 2;
		// Forces a 16:9 cover: 1032 / 16 × 9 = 580.5, which the int cast truncates to 580 px.
		cardHeight = (int) (cardWidth / 16f * 9);

		// init image loader
		try {
			// The loader is a process-wide singleton, so only the first adapter to find it
			// uninitialized configures it.
			imageLoader = ImageLoader.getInstance();
			picAdOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
					.showImageForEmptyUri(DrawableIds.lib_recommendation_pic_ad).showImageOnFail(DrawableIds.lib_recommendation_pic_ad).showImageOnLoading(DrawableIds.lib_recommendation_pic_ad)
					.build();
			iconOptions = new DisplayImageOptions.Builder().cloneFrom(picAdOptions).showImageForEmptyUri(DrawableIds.lib_recommendation_pic_icon)
					.showImageOnFail(DrawableIds.lib_recommendation_pic_icon).showImageOnLoading(DrawableIds.lib_recommendation_pic_icon).build();
			if (!imageLoader.isInited()) {
				initImageCache();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void configImageLoader(Context context, File cacheDir) throws IOException {
		// These defaults apply to displayImage calls that pass no options; both option sets built
		// above also cache in memory and on disk.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(
				context).threadPriority(3)
				.defaultDisplayImageOptions(defaultOptions)
				.denyCacheImageMultipleSizesInMemory().memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
				.diskCache(new com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache(cacheDir, new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator(), 50 * 1024 * 1024L))
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO).threadPoolSize(3).build();
		ImageLoader.getInstance().init(config);
	}

	void handleClick(RecommendedAppModel model) {
		// The installed check comes first, so the download priority matters only for apps that are
		// absent. getView uses the same check to choose the button label.
		if (AppInfo.isAppInstalled(context, model.getPackageName())) {
			Intent intent = AppInfo.getLaunchIntent(context, model.getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			// A String switch calls hashCode on its value, so a null priority throws
			// NullPointerException here.
			switch (model.getDownloadPriority()) {
			case "appstore_download":
				openMarket(model.getPackageName());
				break;
			case "direct_download":
				// Concatenating with an empty string turns the numeric id into the request's
				// primary key.
				enqueueDownload(model.getTitle(), model.getDownloadUrl(), model.getId() + "");
				break;
			case "googleplay_download":
				// Only one link is resolved at a time, and clicks while one is pending are
				// ignored. Setting pendingDownloadUrl and refreshing shows that row's progress bar.
				if (TextUtils.isEmpty(pendingDownloadUrl)) {
					pendingDownloadUrl = model.getDownloadUrl();
					notifyDataSetChanged();
					// pendingDownloadUrl is set before execute because the runnable reads that
					// field, not a copy passed in.
					executor.execute(new RedirectResolveRunnable(this));
				}
				break;
			case "link_open":
				BrowserUtils.openUrl(context, model.getLinkUrl());
				break;
			case "ads_click":
				// Ad clicks need the Play Store package; without it the user only sees a toast.
				if (!AppInfo.isAppInstalled(context, "com.android.vending")) {
					Toast.makeText(context, StringIds.google_play_no_installed, Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(pendingDownloadUrl) && !destroyed) {
					Object adData = model.getAdData();
					// A Parbat click goes straight to its API and never sets pendingDownloadUrl,
					// so no progress bar appears for it.
					if (adData instanceof AdData && parbatApi != null) {
						parbatApi.clickAd(context, (AdData) adData);
					} else if (adData instanceof com.dorlelor.adsdk.a.NativeAdItem) {
						// Marking the row pending before the SDK call makes its progress bar show
						// while the click is handled.
						pendingDownloadUrl = model.getDownloadUrl();
						notifyDataSetChanged();
						try {
							((com.dorlelor.adsdk.a.NativeAdItem) adData).handleClick(context, new AdClickCallback(this));
						} catch (Throwable e) {
							// Resetting to an empty string re-enables clicks. The refresh goes
							// through handler so notifyDataSetChanged runs on the handler's
							// thread.
							pendingDownloadUrl = "";
							handler.post(new AdapterRefreshTask(this));
						}
					}
				}
				break;
			default: // 跳转链接
				BrowserUtils.openUrl(context, model.getLinkUrl());
				break;
			}
		}
	}

	private void openMarket(String packageName) {
		// Iterates over a copy, so changes to the shared cachedItems list during the loop do not
		// affect it.
		ArrayList<AppStoreItem> cachedItems = new ArrayList<>(RecommendationFragment.cachedItems);
		for (int i = 0; i < cachedItems.size(); i++) {
			AppStoreItem storeItem = cachedItems.get(i);
			// The first store that opens wins. If the list is empty or no store succeeds, the code
			// falls through to the default market.
			if (BrowserUtils.openInAppStore(context, packageName, storeItem.getStorePackage())) {
				return;
			}
		}
		BrowserUtils.openMarket(context, packageName);
	}

	private void enqueueDownload(String title, String url, String primaryKey) {
		Uri uri = Uri.parse(url);
		ZMDownloadManager.Request request = new ZMDownloadManager.Request(uri);
		request.setVisibleInDownloadsUi(true);
		request.setTitle(title);
		request.setPrimaryKey(primaryKey);
		// The download may run over either mobile data or Wi-Fi.
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
		request.setIsPostData(true);
		downloadManager.handleEnqueue(context, request);
	}

	/**
	 * Tries the regular cache folder first. If LruDiskCache cannot be created there, it retries
	 * once with the short path, and a second failure is only printed, leaving the loader
	 * unconfigured.
	 */
	private void initImageCache() {
		try {
			String cachePath = StorageUtils.getCacheDirPath(context);
			File cacheDir = new File(cachePath + File.separator + ImageCacheDirs.CACHE_PATH);
			configImageLoader(context, cacheDir);
		} catch (IOException e) {
			LogUtil.logError("cache can't be initialized when instantiating UniversalImageLoader instance");

			String cachePath = StorageUtils.getCacheDirPath(context);
			File cacheDir = new File(cachePath + File.separator + ImageCacheDirs.SHORT_CACHE_PATH);

			try {
				configImageLoader(context, cacheDir);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	// 单线程执行解析下载链接的异步任务
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	Handler handler = new Handler();
	/**
	 * Checked by the ads_click branch and by RedirectResolveRunnable before it posts a result.
	 */
	boolean destroyed;

	/**
	 * Only sets the flag. A resolution already queued still runs, but its result is not posted.
	 */
	public void markDestroyed() {
		destroyed = true;
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int i) {
		return models.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		final RecommendedAppModel model = models.get(i);

		ViewHolder holder;
		// Views are looked up once per inflated row and cached in the tag; recycled rows reuse
		// that holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = android.view.View.inflate(context, LayoutIds.recommendation_item, null);
			holder.title = (TextView) convertView.findViewById(ViewIds.txt_title);
			holder.subtitle = (TextView) convertView.findViewById(ViewIds.txt_brief);
			holder.description = (TextView) convertView.findViewById(ViewIds.txt_detail);
			holder.cover = (ImageView) convertView.findViewById(ViewIds.img_cover);
			holder.icon = (ImageView) convertView.findViewById(ViewIds.img_icon);
			holder.actionButton = (Button) convertView.findViewById(ViewIds.btn_download);
			holder.progressBar = (ProgressBar) convertView.findViewById(ViewIds.img_download);
			holder.adChoices = (ImageView) convertView.findViewById(ViewIds.ad_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(model.getTitle());
		holder.subtitle.setText(model.getDesc());
		holder.description.setText(model.getDescExtended());
		// Ad rows are capped at three lines. Other rows reset to unlimited, because a recycled
		// view keeps whatever cap it had before.
		if (model.getAdData() != null) {
			holder.description.setMaxLines(3);
		} else {
			holder.description.setMaxLines(Integer.MAX_VALUE);
		}
		holder.description.setVisibility(TextUtils.isEmpty(model.getDescExtended()) ? View.GONE : View.VISIBLE);
		// instanceof is false for null, so this branch covers only Facebook native ads.
		if (model.getAdData() != null && model.getAdData() instanceof NativeAd) {
			NativeAd nativeAd = (NativeAd) model.getAdData();
			holder.actionButton.setText(nativeAd.getAdCallToAction());

			NativeAd.Image cover = nativeAd.getAdCoverImage();
			int coverImageWidth = cover.getWidth();
			int coverImageHeight = cover.getHeight();

			ViewGroup.LayoutParams lp = holder.cover.getLayoutParams();
			lp.width = cardWidth;
			// The cover keeps the image's aspect ratio at card width. For example, a 1200 × 628
			// image on a 1032 px card gets 628 × 1032 / 1200 = 540.08, which becomes 540 px.
			lp.height = (int) ((float) coverImageHeight * cardWidth / coverImageWidth);

			holder.cover.setVisibility(View.VISIBLE);
			holder.adChoices.setVisibility(View.VISIBLE);
			// The SDK handles clicks on the button for this row, so no AppClickListener is
			// attached here.
			nativeAd.registerViewForInteraction(holder.actionButton);

			nativeAd.setAdListener(new FacebookAdClickListener(this));
			nativeAd.setImpressionListener(new FacebookImpressionListener(this));
		} else {
			// Resets the size to 16:9 because a recycled view may still carry an ad's scaled
			// height.
			ViewGroup.LayoutParams lp = holder.cover.getLayoutParams();
			lp.width = cardWidth;
			lp.height = cardHeight;

			// A cover whose URL is not valid is hidden instead of showing the placeholder.
			holder.cover.setVisibility(URLUtil.isValidUrl(model.getCoverUrl()) ? View.VISIBLE : View.GONE);
			holder.adChoices.setVisibility(View.GONE);

			int textId = AppInfo.isAppInstalled(context, model.getPackageName()) ? StringIds.lib_recommendation_open
					: StringIds.lib_recommendation_download;
			holder.actionButton.setText(textId);
			// A new listener is attached on every bind, so a recycled button always acts on the
			// model now shown.
			holder.actionButton.setOnClickListener(new AppClickListener(this, model));
		}

		// Empty or failing URIs show the placeholder drawables configured in the constructor.
		if (imageLoader != null) {
			imageLoader.displayImage(model.getIconUrl(), holder.icon, iconOptions);
			imageLoader.displayImage(model.getCoverUrl(), holder.cover, picAdOptions);
		}

		// Only rows whose download URL equals the pending one show progress; two models sharing
		// that URL would both show it.
		if (!TextUtils.isEmpty(pendingDownloadUrl) && pendingDownloadUrl.equals(model.getDownloadUrl())) {
			holder.progressBar.setVisibility(View.VISIBLE);
		} else {
			holder.progressBar.setVisibility(View.GONE);
		}
		return convertView;
	}
}
