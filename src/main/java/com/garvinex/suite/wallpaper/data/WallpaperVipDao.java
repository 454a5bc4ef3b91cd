/*
 * Records and checks unlocked VIP wallpapers as WallpaperVipModel rows keyed by wallpaper id.
 */
package com.garvinex.suite.wallpaper.data;

import com.activeandroid.query.Select;
import com.garvinex.suite.utils.log.LogUtil;
import com.garvinex.suite.wallpaper.model.WallpaperVipModel;

public class WallpaperVipDao {
    /**
     * Saves a new row on each call; a failed save is logged and ignored.
     */
    public static void unlockWallpaper(long wallpaperId) {
        WallpaperVipModel model = new WallpaperVipModel();
        model.wallpaperId = wallpaperId;

        try {
            model.save();
        } catch (Throwable e) {
            LogUtil.logInfo("unlockVipWallpaper insert or replace ");
        }
    }

    /**
     * True when at least one row has this id. The random order only picks which matching row is
     * returned; it does not change the result.
     */
    public static boolean isWallpaperUnlocked(long wallpaperId) {
        WallpaperVipModel model = new Select()
                .from(WallpaperVipModel.class)
                .where("wallpaperId=?", wallpaperId)
                .orderBy("RANDOM()")
                .executeSingle();

        return null != model;
    }
}
