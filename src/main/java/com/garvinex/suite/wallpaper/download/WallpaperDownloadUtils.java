/*
 * Builds sized image-processing URLs for wallpapers and drives the wallpaper download flow.
 * downloadWallpaper checks storage and network, then checkNetworkAndDownload either shows the
 * mobile-data alert or continues. An existing file is then checked on LocalFileCheckThread;
 * otherwise startDownload issues the request. The response handler checks the result and falls
 * back to DownloadVerifyThread. Worker threads report back by posting to the handler passed in,
 * while a response that passes the length check reports directly from the response handler.
 */
package com.garvinex.suite.wallpaper.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.garvinex.suite.utils.device.LayoutUtils;
import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.utils.storage.StorageUtils;
import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.utils.net.NetworkHelper;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.http.FileCheckHelper;
import com.garvinex.suite.wallpaper.http.FileResponseHandler;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.StringUtils;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.io.File;

public class WallpaperDownloadUtils {

    // Image quality for the requested size, chosen by screen height and screen density.
    public static int getImageQuality(Context context, int screenHeight) {
        int dpi = ScreenUtils.getDensityDpi(context);
        // 80 survives only for heights up to 960 with density at most 64.
        int quality = 80;
        // Heights fall into rising bands: up to 960, 961 to 1280, 1281 to 1920, and above 1920.
        // Example: height 1920 with density 120 takes the third band and the third case, giving
        // 80.
        if (screenHeight <= 960) {
            if (dpi > 64) {
                quality = 90;
            }
        } else if (screenHeight <= 1280) {
            if (dpi <= 64) {
                quality = 60;
            } else if (dpi <= 96) {
                quality = 90;
            } else {
                quality = 100;
            }
        } else if (screenHeight <= 1920) {
            if (dpi <= 64) {
                quality = 50;
            } else if (dpi <= 96) {
                quality = 70;
            } else if (dpi <= 128) {
                quality = 80;
            } else {
                quality = 90;
            }
        } else {
            // Above 1920 the density is not consulted; only the large-screen check decides between
            // 100 and 60.
            if (ScreenUtils.isLargeScreen(context)) {
                quality = 100;
            } else {
                quality = 60;
            }
        }
        return quality;
    }

    public static String getThumbnailUrl(Context context, WallpaperModel image) {
        int windowWidth = ScreenUtils.getScreenWidth(context);
        int windowHeight = ScreenUtils.getScreenHeight(context);
        // Twice the screen width. The two non-tablet-crop branches below derive the crop height
        // from this, which keeps the screen's aspect ratio at double width.
        int sourceWidth = windowWidth * 2;
        int originalWidth = image.getWidth();
        int originalHeight = image.getHeight();
        String thumbnailUrl = null;
        if(ScreenUtils.isLargeScreen(context)) {
            // The crop keeps the full original width, with height = width * screenHeight /
            // sourceWidth, and is scaled to 70% of double-width size. Example: screen 1080x1920,
            // original width 2000, gives crop 2000x1777 (truncated) and thumbnail 1512x1344.
            thumbnailUrl = image.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/gravity/Center/crop/%dx%d/thumbnail/%dx%d/quality/%d", originalWidth, (int)(originalWidth * windowHeight * 1.0 / sourceWidth), (int)(sourceWidth*0.7f), (int)(windowHeight*0.7f), getImageQuality(context, windowHeight));
        }  else if(AppSettings.getInstance(context).isWallpaperDisplayMethodDefault()) {
            // The same crop, scaled to the full double-width size. Example: screen 1080x1920,
            // width 2000, gives crop 2000x1777 and thumbnail 2160x1920.
            thumbnailUrl = image.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/gravity/Center/crop/%dx%d/thumbnail/%dx%d/quality/%d", originalWidth, (int)(originalWidth * windowHeight * 1.0 / sourceWidth), sourceWidth, windowHeight, getImageQuality(context, windowHeight));
        } else {
            int oHeight = image.getHeight();
            // The crop keeps the full original height, with width = height * screenWidth /
            // screenHeight, and is scaled to exactly the screen size. Example: height 3000 on
            // 1080x1920 gives crop 1687x3000 and thumbnail 1080x1920.
            thumbnailUrl = image.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/gravity/Center/crop/%dx%d/thumbnail/%dx%d/quality/%d", (int) (oHeight * windowWidth * 1.0 / windowHeight), oHeight, windowWidth, windowHeight, getImageQuality(context, windowHeight));
        }
        return thumbnailUrl;
    }

    public static void downloadWallpaper(Activity context, Handler mainHandler, final String url, FileResponseHandler downHandler) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The Activity is used only to build the alert dialog. Everything handed to worker
        // threads, listeners and the inflater gets the application context.
        Context appContext = context.getApplicationContext();
        File wallpaperFile = new File(StoragePaths.getWallpaperFile(appContext, url));
        // Client and file are attached before any check, so the handler holds them even when the
        // download is refused below.
        if(downHandler!=null) {
            downHandler.setClient(client);
            downHandler.setFile(wallpaperFile);
        }
        // Preconditions run in order. With no mounted SD card, a localized message goes to
        // onResponse. With no network, onComplete gets a null file and false. Only when both pass
        // does the flow continue.
        if(!StorageUtils.isSdCardMounted()) {
            if(downHandler!=null)
                downHandler.onResponse(appContext.getString(R.string.download_wallpaper_no_sd_card));
        } else if(!NetworkUtils.isNetworkAvailable(appContext)) {
            if(downHandler!=null)
                downHandler.onComplete(url, null, false);
        } else {
            checkNetworkAndDownload(context, client, mainHandler, appContext, url, downHandler, wallpaperFile);
        }
    }

    private static void checkNetworkAndDownload(Activity context, AsyncHttpClient client, Handler mainHandler, Context appContext, String url, FileResponseHandler downHandler, File wallpaperFile) {
        // The alert is skipped when the Wi-Fi check passes or the stored ignore setting is true.
        // Then a valid existing file is checked on a worker thread, and otherwise downloaded at
        // once.
        if(NetworkHelper.isWifiDataEnabled(appContext) || AppSettings.getInstance(appContext).isIgnoreDownloadAlert()) {
            if(StorageUtils.isValidFile(wallpaperFile.getAbsolutePath())) {
                new LocalFileCheckThread(appContext, url, wallpaperFile, mainHandler, downHandler, client).start();
            } else {
                startDownload(client, mainHandler, appContext, url, wallpaperFile, downHandler);
            }
        } else {
            // Otherwise the alert is built. Its ignore text toggles the stored setting, the
            // positive button carries everything needed to resume this same flow, and the negative
            // button only cancels.
            View contentView = LayoutInflater.from(appContext).inflate(R.layout.layout_no_wifi_alert, null);
            TextView textView = (TextView) contentView.findViewById(R.id.download_ignore_text);
            textView.setOnClickListener(new IgnoreWifiToggleListener(textView, appContext));

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog_style);
            // The dialog is not cancelable, so back or an outside touch can't dismiss it and the
            // user must pick a button. The url is passed twice: as the download url and as the key
            // reported when a saved file passes its check.
            builder.setTitle(R.string.tips).setView(contentView).setCancelable(false).setPositiveButton(R.string.continue_image_download, new ConfirmDownloadListener(wallpaperFile, appContext, url, mainHandler, downHandler, url, client)).setNegativeButton(R.string.cancel_image_download, new CancelDialogListener());

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public static void startDownload(AsyncHttpClient client, Handler mainHandler, Context appContext, String url, File wallpaperFile, FileResponseHandler downHandler) {
        // One helper per download, shared by the response handler and any verify thread it starts.
        FileCheckHelper checker = new FileCheckHelper(appContext);
        if(downHandler != null) {
            // onPrepare runs before the request is issued. The same file is then passed both as
            // the file the response body is written to and as the file to check.
            downHandler.onPrepare();
        }
        client.get(appContext, url, new WallpaperFileResponseHandler(wallpaperFile, checker,wallpaperFile, downHandler, url, mainHandler, appContext));
    }

    /**
     * Uses the same URL scheme as getThumbnailUrl. The difference is that in the default display
     * mode a tablet gets the screen-sized crop, taken from the full image height, instead of the
     * double-width crop.
     */
    public static String getPreviewUrl(Context context, WallpaperModel image) {
        int windowWidth = ScreenUtils.getScreenWidth(context);
        int windowHeight = ScreenUtils.getScreenHeight(context);
        int sourceWidth = windowWidth * 2;

        int originalWidth = image.getWidth();
        int originalHeight = image.getHeight();
        String thumbnailUrl;
        if(ScreenUtils.isLargeScreen(context)) {
            thumbnailUrl = image.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/gravity/Center/crop/%dx%d/thumbnail/%dx%d/quality/%d", originalWidth, (int)(originalWidth * windowHeight * 1.0 / sourceWidth), (int)(sourceWidth*0.7f), (int)(windowHeight*0.7f), getImageQuality(context, windowHeight));
        } else if(AppSettings.getInstance(context).isWallpaperDisplayMethodDefault()) {
            if(LayoutUtils.isTablet()) {
                int oHeight = image.getHeight();
                thumbnailUrl = image.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/gravity/Center/crop/%dx%d/thumbnail/%dx%d/quality/%d", (int) (oHeight * windowWidth * 1.0 / windowHeight), oHeight, windowWidth, windowHeight, getImageQuality(context, windowHeight));
            } else {
                thumbnailUrl = image.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/gravity/Center/crop/%dx%d/thumbnail/%dx%d/quality/%d", originalWidth, (int)(originalWidth * windowHeight * 1.0 / sourceWidth), sourceWidth, windowHeight, getImageQuality(context, windowHeight));
            }
        } else {
            int oHeight = image.getHeight();
            thumbnailUrl = image.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/gravity/Center/crop/%dx%d/thumbnail/%dx%d/quality/%d", (int) (oHeight * windowWidth * 1.0 / windowHeight), oHeight, windowWidth, windowHeight, getImageQuality(context, windowHeight));
        }
        return thumbnailUrl;
    }

    /**
     * Called by WallpaperFileResponseHandler when the length check fails or the request fails; the
     * verify thread then reports through the handler.
     */
    static void startVerifyThread(FileCheckHelper checkHelper, Handler mainHandler, Context context, String url, File targetFile, FileResponseHandler responseHandler) {
        new DownloadVerifyThread(checkHelper, url, targetFile, mainHandler, responseHandler, context).start();
    }

    /**
     * Returns at once; the delete runs on a new thread.
     */
    static void deleteFileAsync(final File file) {
        new FileDeleteThread(file).start();
    }


}
