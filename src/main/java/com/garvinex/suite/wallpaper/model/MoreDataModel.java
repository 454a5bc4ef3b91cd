/*
 * Holds one page of wallpaper results, together with a flag for further pages and a list of lock
 * screen themes.
 */
package com.garvinex.suite.wallpaper.model;

import java.util.List;

public class MoreDataModel extends BaseModel {
    private static final long serialVersionUID = 6006103963291819204L;

    private List<WallpaperModel> list;

    /**
     * Public, and also exposed through isHasNext and setHasNext, so either route reads and writes
     * the same value.
     */
    public boolean hasNext;

    public List<LockScreenTheme> mLockScreenThemeList;//锁屏主题列表

    public List<WallpaperModel> getWallpaperList() {
        return list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setWallpaperList(List<WallpaperModel> list) {
        this.list = list;
    }

}
