/*
 * Base for activities that show a wallpaper pager with a share panel. It registers on the event
 * bus in initData and unregisters in onDestroy. It reads the current page's fragment and model
 * from wallpaperPager and answers the panel's taps. Setting and downloading both fetch the current
 * model's image through WallpaperDownloadUtils with a WallpaperFileHandler: setWallpaper passes
 * true and onDownload passes false. applyWallpaper then writes the file to the system or vendor
 * lock screen and saves the model. Subclasses must assign wallpaperPager, and call addSharePanel
 * before any long press, since handleLongPress and onHideStart use both fields without null
 * checks.
 */
package com.garvinex.suite.wallpaper.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.data.WallpaperDao;
import com.garvinex.suite.wallpaper.download.WallpaperDownloadUtils;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.lockscreen.LockWallpaper;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.util.ToastUtils;
import com.garvinex.suite.wallpaper.view.custom.InterceptorViewController;
import com.garvinex.suite.wallpaper.view.custom.ShareClickListener;
import com.garvinex.suite.wallpaper.view.custom.SharePanelView;
import com.garvinex.suite.wallpaper.view.custom.WallpaperContentSwitcher;

import java.io.File;

public abstract class BaseWallpaperActivity extends BaseActivity implements ShareClickListener {
    /**
     * Created by addSharePanel and null until then; canScrollWallpaper in the sensor subclass
     * checks for null, but handleLongPress does not.
     */
    protected SharePanelView overlayView;
    protected FrameLayout topFrame;
    protected FrameLayout bottomFrame;
    /**
     * Set by the subclass; only the two getters below guard against it being null.
     */
    protected WallpaperContentSwitcher wallpaperPager;
    protected InterceptorViewController interceptorView;

    @Override
    protected void initData() {
        // Registration happens only when initData runs; onDestroy undoes it.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregister is ignored, so onDestroy still completes if this object
        // was never registered.
        try {
            BusProvider.getBus().unregister(this);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns null instead of throwing when the pager is null or its lookup fails, so callers must
     * check the result.
     */
    protected SingleWallpaperFragment getCurrImageFragment() {
        SingleWallpaperFragment sf = null;
        try {
            sf = wallpaperPager.getCurrImageFragment();
        } catch (Throwable e) {
        }
        return sf;
    }

    /**
     * Same null-on-failure rule; setWallpaper, onDownload and onShare do nothing on null, while
     * handleLongPress passes the value on as it is.
     */
    protected WallpaperModel getWallpaperModel() {
        WallpaperModel wp = null;
        try {
            wp = wallpaperPager.getCurrModel();
        } catch (Throwable e) {
        }
        return wp;
    }

    /**
     * The share panel (overlayView, the pages' sub-tool panel) goes into box, and its taps come
     * back here.
     */
    protected void addSharePanel(FrameLayout box) {
        overlayView = new SharePanelView(this);
        overlayView.setOnShareClickListener(this);
        box.addView(overlayView);
    }

    protected void handleLongPress() {
        // addSharePanel must have run first, because overlayView is used unchecked.
        overlayView.showShareViews(null, getWallpaperModel(), wallpaperPager.getViewState(), null);
    }

    /**
     * Downloads the current wallpaper at screen size; WallpaperFileHandler then hands the file to
     * applyWallpaper.
     */
    protected void setWallpaper() {
        WallpaperModel model = getWallpaperModel();
        if (model != null) {
            // The download is driven through the activity's handler, and the true flag marks this
            // as the set path rather than a plain download.
            WallpaperDownloadUtils.downloadWallpaper(this, getHandler(),
                    WallpaperDownloadUtils.getThumbnailUrl(getApplicationContext(), model),
                    new WallpaperFileHandler(this, model, true));
        }
    }

    /**
     * set_paper_desktop_lock picks the target: 1 desktop, 2 lock screen, anything else both. A
     * vendor lock screen (LockWallpaper.Create) takes the lock part where it applies. The wallpaper
     * is then kept in "Mine".
     */
    void applyWallpaper(File file, WallpaperModel model) {
        int target = AppSettings.getInstance(getApplicationContext()).getSetPaperDesktopLock();
        // Example: target 2 gives FLAG_LOCK; if the vendor lock screen accepts the file, the mask
        // drops to 0, setBitmap is skipped, and the model is still saved with the success toast.
        int which = target == 1 ? WallpaperManager.FLAG_SYSTEM
                : (target == 2 ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
        // Setting 1 never touches the lock screen, so the vendor path is not tried; for any other
        // value a vendor success clears only the lock bit and leaves FLAG_SYSTEM where present.
        if (target != 1 && LockWallpaper.Create(this).setLockWallpaper(this, file.getAbsolutePath(), false, getHandler())) {
            which &= ~WallpaperManager.FLAG_LOCK;
        }
        try {
            if (which != 0) {
                // setBitmap with a flag mask needs API level 24 or later; any exception from it
                // lands in the catch, so the model is saved only when setting succeeded or was not
                // needed.
                WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()), null, true, which);
            }
            WallpaperDao.save(model);
            ToastUtils.showToast(getApplicationContext(), R.string.set_wallpaper_succ);
        } catch (Exception e) {
            ToastUtils.showToast(getApplicationContext(), R.string.set_wallpaper_fail);
        }
    }

    @Override
    public void onDownload() {
        WallpaperModel model = getWallpaperModel();
        if (model != null) {
            WallpaperDownloadUtils.downloadWallpaper(this, getHandler(),
                    WallpaperDownloadUtils.getThumbnailUrl(getApplicationContext(), model),
                    new WallpaperFileHandler(this, model, false));
        }
    }

    @Override
    public void onShare(String shareRef) {
        WallpaperModel model = getWallpaperModel();
        if (model != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.drarivo_sdk_share_subject));
            // The shared text is the localized message plus the model's image URL; no image file
            // is attached.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content_str) + " " + model.getImgUrl());
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        }
    }

    /**
     * The panel opens with the page shrunk beneath it; as it closes the page grows back.
     */
    @Override
    public void onHideStart() {
        wallpaperPager.hideSubToolViews(null);
    }

    @Override
    public void onHideEnd() {
    }

    @Override
    public void onLocker() {
        // Opens LockerAdActivity with a plain intent that carries no extras.
        startActivity(new Intent(this, LockerAdActivity.class));
    }

    @Override
    public void onSetWallpaper() {
        setWallpaper();
    }
}
