/*
 * Lazily created singleton that reads and writes app settings and counters as typed values. Every
 * value lives in the settings preferences store except the referrer, which goes to the data store.
 * Each getter passes its own default for an absent key. checkAndUpdateVersion compares the stored
 * version code with the running one to detect a first run or an upgrade.
 */
package com.garvinex.suite.wallpaper.data;

import android.content.Context;

import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.device.LayoutUtils;
import com.garvinex.suite.utils.prefs.PrefUtils;

public class AppSettings {

    /**
     * The context from the first call is kept for the life of the process; contexts passed to
     * later calls are ignored.
     */
    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    private static AppSettings instance;

    private Context context;

    private AppSettings(Context context) {
        this.context = context;
    }

    /**
     * Preference key names. Renaming any of them leaves values already stored under the old name
     * unreadable through this class.
     */
    private final String realHeightKey = "real_height";
    private final String versionCodeKey = "version_code";
    private final String shareDateKey = "is_share_or_download_pic_with_date";
    private final String shareDescKey = "is_share_or_download_pic_with_desc";
    private final String paperDesktopLockKey = "set_paper_desktop_lock";
    private final String shownDirection1Key = "is_shown_direction1";
    private final String shownDirection2Key = "is_shown_direction2";
    private final String shownDirection3Key = "is_shown_direction3";
    private final String shownDirection4Key = "is_shown_direction4";
    private final String wallpaperDisplayMethodKey = "wallpaper_display_method";
    private final String ignoreDownloadAlertKey = "is_ignore_download_alert";
    private final String giftsCountKey = "GiftsCount";

    private final String vipTimeLimitTipDoneKey = "VipWallpaperTimeLimitTipDone";
    private static String vipKeyNumKey = "vip_key_num";

    /**
     * 0 when never stored. WallpaperImageFragment treats 0 or less as unset and falls back to the
     * screen height.
     */
    public int getRealHeight() {
        return PrefUtils.getSettingsPrefs(context).getInt(realHeightKey, 0);
    }

    public int getSetPaperDesktopLock() {
        return PrefUtils.getSettingsPrefs(context).getInt(paperDesktopLockKey, 0);
    }

    public void setSetPaperDesktopLock(int target) {
        PrefUtils.getSettingsPrefs(context).putInt(paperDesktopLockKey, target);
    }

    /**
     * Write-once: stores the time only while the stored value is 0 or less, so later calls keep
     * the first value written.
     */
    public void setMyselfInstallTime(long installTime) {
        if (getMyselfInstallTime() <= 0) {
            PrefUtils.getSettingsPrefs(context).putLong(myselfInstallTimeKey, installTime);
        }
    }

    private final String gaReferrerKey = "ga_referrer";

    public void setGaReferrer(String referrer) {
        // The only value in this class kept in the data store rather than the settings store.
        PrefUtils.getDataPrefs(context).putString(gaReferrerKey, referrer);
    }

    public void setShownDirection1(boolean shown) {
        PrefUtils.getSettingsPrefs(context).putBoolean(shownDirection1Key, shown);
    }

    /**
     * Defaults to true when never written; checkAndUpdateVersion writes false for all four
     * direction flags on a first run.
     */
    public boolean isShownDirection1() {
        return PrefUtils.getSettingsPrefs(context).getBoolean(shownDirection1Key, true);
    }

    public void setGiftsCount(int count) {
        // Negative counts are stored as 0.
        if (count < 0) {
            count = 0;
        }
        PrefUtils.getSettingsPrefs(context).putInt(giftsCountKey, count);
    }

    public int getGiftsCount() {
        // Defaults to 1, not 0, when the key is absent.
        return PrefUtils.getSettingsPrefs(context).getInt(giftsCountKey, 1);
    }

    public void setShownDirection2(boolean shown) {
        PrefUtils.getSettingsPrefs(context).putBoolean(shownDirection2Key, shown);
    }

    public boolean isShareOrDownloadPicWithDate() {
        // Defaults to true when the key is absent, as does the description flag below.
        return PrefUtils.getSettingsPrefs(context).getBoolean(shareDateKey, true);
    }

    public void setVipKeyNum(final int vipKeyNum) {
        PrefUtils.getSettingsPrefs(context).putInt(vipKeyNumKey, vipKeyNum);
    }

    public void setShownDirection3(boolean shown) {
        PrefUtils.getSettingsPrefs(context).putBoolean(shownDirection3Key, shown);
    }

    public boolean isShownDirection3() {
        return PrefUtils.getSettingsPrefs(context).getBoolean(shownDirection3Key, true);
    }

    public boolean isShareOrDownloadPicWithDesc() {
        return PrefUtils.getSettingsPrefs(context).getBoolean(shareDescKey, true);
    }

    private final String vipWallpaperAdDownloadedTimesKey = "vip_wallpaper_ad_downloaded_times";

    public void setVipWallpaperAdDownloadedTimes(int times) {
        PrefUtils.getSettingsPrefs(context).putInt(vipWallpaperAdDownloadedTimesKey, times);
    }

    /**
     * Reads the stored count, writes it plus one, and returns the new value. For example, a stored
     * 2 becomes 3 and 3 is returned.
     */
    public int incrementVipWallpaperAdDownloadedTimes() {
        int currTimes = getVipWallpaperAdDownloadedTimes();
        setVipWallpaperAdDownloadedTimes(currTimes + 1);

        return ++currTimes;
    }

    public int getVipWallpaperAdDownloadedTimes() {
        return PrefUtils.getSettingsPrefs(context).getInt(vipWallpaperAdDownloadedTimesKey, 0);
    }

    public void setShownDirection4(boolean shown) {
        PrefUtils.getSettingsPrefs(context).putBoolean(shownDirection4Key, shown);
    }

    private final String vipWallpaperDownloadAdTipsShowTimesKey = "vip_wallpaper_download_ad_tips_show_times";

    public void setVipWallpaperDownloadAdTipsShowTimes(int times) {
        PrefUtils.getSettingsPrefs(context).putInt(vipWallpaperDownloadAdTipsShowTimesKey, times);
    }

    public int getVipWallpaperDownloadAdTipsShowTimes() {
        return PrefUtils.getSettingsPrefs(context).getInt(vipWallpaperDownloadAdTipsShowTimesKey, 0);
    }

    public void setIgnoreDownloadAlert(boolean ignore) {
        PrefUtils.getSettingsPrefs(context).putBoolean(ignoreDownloadAlertKey, ignore);
    }

    public boolean isIgnoreDownloadAlert() {
        // Defaults to false, so the download alert is shown until this is set.
        return PrefUtils.getSettingsPrefs(context).getBoolean(ignoreDownloadAlertKey, false);
    }

    /**
     * Returns true when the running version code is higher than the stored one, and stores the new
     * code. A stored 0 means no earlier run was recorded, so the four direction flags are also set
     * to false. For example, a stored 0 with any higher current code clears the flags, stores the
     * code and returns true, and a second call then returns false. The same or a lower version
     * changes nothing and returns false.
     */
    public boolean checkAndUpdateVersion() {
        int oldVersionCode = PrefUtils.getSettingsPrefs(context).getInt(versionCodeKey, 0);
        int newVersionCode = AppInfo.getVersionCode(context);

        boolean isUpdated = false;
        if (oldVersionCode < newVersionCode) {
            if (oldVersionCode == 0) {// no version stored yet
                setShownDirection1(false);
                setShownDirection2(false);
                setShownDirection3(false);
                setShownDirection4(false);
            }
            PrefUtils.getSettingsPrefs(context).putInt(versionCodeKey, AppInfo.getVersionCode(context));
            isUpdated = true;
        }

        return isUpdated;
    }

    private final String vipWallpaperShareFbTipsShowTimesKey = "vip_wallpaper_share_fb_tips_show_times";

    public void setVipWallpaperShareFbTipsShowTimes(int times) {
        PrefUtils.getSettingsPrefs(context).putInt(vipWallpaperShareFbTipsShowTimesKey, times);
    }

    public int getVipWallpaperShareFbTipsShowTimes() {
        return PrefUtils.getSettingsPrefs(context).getInt(vipWallpaperShareFbTipsShowTimesKey, 0);
    }

    public void setVipWallpaperTimeLimitTipDone(boolean done) {
        PrefUtils.getSettingsPrefs(context).putBoolean(vipTimeLimitTipDoneKey, done);
    }

    public boolean isVipWallpaperTimeLimitTipDone() {
        // Defaults to false when the key is absent.
        return PrefUtils.getSettingsPrefs(context).getBoolean(vipTimeLimitTipDoneKey, false);
    }

    public int getVipKeyNum() {
        // 0 until setVipKeyNum stores a count.
        return PrefUtils.getSettingsPrefs(context).getInt(vipKeyNumKey, 0);
    }

    /**
     * True when the stored method is 0 or was never set. Any other value makes
     * WallpaperImageFragment use its crop URL instead of the fitted one.
     */
    public boolean isWallpaperDisplayMethodDefault() {
        int intFromSettings = 0;
        if (LayoutUtils.isTablet()) {
            intFromSettings = PrefUtils.getSettingsPrefs(context).getInt(wallpaperDisplayMethodKey, 0);
        } else {
            intFromSettings = PrefUtils.getSettingsPrefs(context).getInt(wallpaperDisplayMethodKey, 0);
        }
        return intFromSettings == 0;
    }


    private final String myselfInstallTimeKey = "myself_install_time";

    public long getMyselfInstallTime() {
        // 0 until setMyselfInstallTime first stores a value.
        return PrefUtils.getSettingsPrefs(context).getLong(myselfInstallTimeKey, 0L);
    }

}
