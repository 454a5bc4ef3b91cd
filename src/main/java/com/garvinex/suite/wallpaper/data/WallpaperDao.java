/*
 * Static ActiveAndroid access to stored WallpaperModel rows. getAll reads every row, and save
 * writes one, ignoring null and logging any failure instead of throwing.
 */
package com.garvinex.suite.wallpaper.data;

import com.activeandroid.query.Select;
import com.garvinex.suite.utils.log.LogUtil;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.List;

public class WallpaperDao {
    public static List<WallpaperModel> getAll() {
        return new Select()
                .from(WallpaperModel.class)
                .execute();
    }

    public static void save(WallpaperModel model) {
        try {
            if (null != model) {
                model.save();
            }
        } catch (Throwable e) {
            LogUtil.logInfo("saveMyWallpaper insert or replace ");
        }
    }


}
