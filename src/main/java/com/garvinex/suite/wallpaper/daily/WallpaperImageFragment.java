/*
 * Base for fragments that show one wallpaper image, covering the setup that comes before the
 * subclass builds its view. onCreate reads the wallpaper, position and image type from the
 * arguments. prepareView, which BaseFragment calls before createContentView, loads touch and
 * image-loader settings and the screen sizes. It then builds the image URL, either fitted to the
 * screen height or center-cropped to the screen, as the display-method setting selects. The
 * computed fields imageUrl, imageWidth, extraWidth and scale are then ready for createContentView.
 */
package com.garvinex.suite.wallpaper.daily;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.ViewConfiguration;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garvinex.suite.utils.device.LayoutUtils;
import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.util.StringUtils;

public abstract class WallpaperImageFragment extends BaseFragment {

    protected WallpaperModel wallpaper;
    protected String tag;
    protected boolean destroyed;
    protected ImageLoader imageLoader;
    protected DisplayImageOptions displayOptions;
    /**
     * Scaled touch slop in pixels, read from the activity's view configuration in initConfig.
     */
    protected int touchSlop;
    protected boolean touchMoved;
    protected int screenWidth;//screen width
    protected int realHeight;//screen max height
    protected int imageWidth;
    /**
     * How far the fitted image extends past the screen width, in pixels; 0 in crop mode.
     */
    protected int extraWidth;
    /**
     * Factor applied to both thumbnail dimensions in the URL. It stays 0.8 until one of the
     * compute methods overwrites it.
     */
    protected float scale = 0.8f;
    protected String imageUrl;
    protected int position;
    /**
     * Image type from the arguments; fit mode appends it to the URL as wallpaperType.
     */
    protected int imageType;
    final protected String blurType = "blur";
    final protected String noneType = "none";

    protected Point touchDownPoint = new Point();

    private void initConfig() {
        // The fragment's own toString value serves as its tag.
        tag = this.toString();
        destroyed = false;

        // Reads from the activity rather than the application context, so the fragment must be
        // attached.
        touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();

        // Images are cached in memory and on disk, scaled exactly to the target, decoded at four
        // bytes per pixel, and faded in over 500 ms.
        displayOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
                .cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(500))
                .build();

        imageLoader = ImageLoader.getInstance();

        screenWidth = ScreenUtils.getScreenWidth(getAppContext());

        // The stored real height takes priority; 0 or a negative value falls back to the screen
        // height.
        realHeight = AppSettings.getInstance(getAppContext()).getRealHeight();
        if (realHeight <= 0) {
            realHeight = ScreenUtils.getScreenHeight(getAppContext());
        }

    }

    private void computeFitImageUrl() {
        // Width that keeps the image's aspect ratio at full real height. The float factor avoids
        // integer division. For example, a 2000x1000 image at real height 1920 gives 3840.
        imageWidth = (int) (wallpaper.getWidth() * realHeight * 1.0f / wallpaper.getHeight());

        // Clamps the width to between one and two screen widths. With a screen width of 1080, the
        // 3840 above becomes 2160, so extraWidth is 1080.
        imageWidth = Math.min(imageWidth, screenWidth * 2);
        imageWidth = Math.max(imageWidth, screenWidth);
        // width of the image beyond the screen
        extraWidth = imageWidth - screenWidth;

        // thumbnail scale depends on screen height and density
        int density = ScreenUtils.getDensityDpi(getAppContext());
        // Screen height, then density, picks the thumbnail scale. For example, height 1920 with
        // density 480 falls to the last inner branch and gives 0.5.
        if (ScreenUtils.getScreenHeight(getAppContext()) <= 960) {
            if (density < 64) {
                scale = 0.6f;
            } else {
                scale = 0.6f;
            }
        } else if (ScreenUtils.getScreenHeight(getAppContext()) <= 1280) {
            if (density <= 64) {
                scale = 0.45f;
                if (LayoutUtils.isLargeScreen()) {
                    scale = 0.45f;
                }
            } else if (density <= 96) {
                scale = 0.6f;
            } else {
                scale = 0.7f;
            }
        } else if (ScreenUtils.getScreenHeight(getAppContext()) <= 1920) {
            if (density <= 64) {
                scale = 0.5f;
            } else if (density <= 128) {
                if (LayoutUtils.isLargeScreen()) {
                    scale = 0.4f;
                } else {
                    scale = 0.5f;
                }
            } else {
                scale = 0.5f;
            }
        } else {
            scale = 0.5f;
        }

        // Thumbnail size requested from the server, truncated to whole pixels. For example,
        // 2160x1920 at 0.5 gives 1080x960.
        int w = (int) (imageWidth * scale);
        int h = (int) (realHeight * scale);

        // The query asks the image service for an auto-oriented w x h thumbnail at quality 80. The
        // id and type parameters then follow it, joined with &.
        imageUrl = wallpaper.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/thumbnail/%dx%d/quality/80", w, h);
        imageUrl += "&wallpaperId=" + wallpaper.getWallpaperId();
        imageUrl += "&wallpaperType=" + imageType;
    }


    private void computeCropImageUrl() {
        // Crop mode shows exactly one screen width, so nothing extends beyond it.
        extraWidth = 0;
        imageWidth = screenWidth;

        final int cropImageHeight = wallpaper.getHeight();
        // Crop width keeps the screen's aspect ratio at the image's full height. For example,
        // screen width 1080, real height 1920 and image height 1000 give 562.
        final int cropImageWidth = (int) (screenWidth * cropImageHeight * 1.0 / realHeight);

        // Here the scale depends on screen height alone; for example, height 1920 gives 0.7.
        if (ScreenUtils.getScreenHeight(getAppContext()) <= 960) {
            scale = 0.8f;
        } else if (ScreenUtils.getScreenHeight(getAppContext()) <= 1280) {
            scale = 0.5f;
        } else if (ScreenUtils.getScreenHeight(getAppContext()) <= 1920) {
            scale = 0.7f;
        } else {
            scale = 0.5f;
        }

        int w = (int) (screenWidth * scale);
        int h = (int) (realHeight * scale);

        // The server first crops the centered cropImageWidth x cropImageHeight region, then
        // thumbnails it to w x h. Unlike fit mode, no id or type parameters are added.
        imageUrl = wallpaper.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/gravity/Center/crop/%dx%d/thumbnail/%dx%d/quality/80", cropImageWidth, cropImageHeight, w, h);
    }


    @Override
    protected void prepareView() {
        initConfig();

        // The setting is read on every prepareView, so a changed display method takes effect the
        // next time the view is created.
        if (AppSettings.getInstance(getAppContext()).isWallpaperDisplayMethodDefault()) {
            computeFitImageUrl();
        } else {
            computeCropImageUrl();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the wallpaper stays null and position and type default to 0. A missing
        // "mWallpaper" entry also leaves the wallpaper null.
        wallpaper = getArguments() != null ? (WallpaperModel) getArguments().getSerializable("mWallpaper") : null;
        position = getArguments() != null ? getArguments().getInt("position") : 0;
        imageType = getArguments() != null ? getArguments().getInt("curr_image_type") : 0;
        destroyed = false;
    }
}
