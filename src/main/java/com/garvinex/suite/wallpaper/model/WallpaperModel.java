/*
 * Describes one wallpaper and persists it through ActiveAndroid in Table_Wallpaper, while also
 * being Serializable so it can be passed around whole. Only fields annotated with @Column map to
 * table columns; pubTime, mStartTime, mDays and mFreeType live only in memory and in serialized
 * form.
 */
package com.garvinex.suite.wallpaper.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Table_Wallpaper")
public class WallpaperModel extends Model implements Serializable {

    /**
     * Unique with IGNORE, so saving a second row with an existing wallpaperId keeps the stored row
     * and drops the new one.
     */
    @Column(name = "wallpaperId", onUniqueConflict = Column.ConflictAction.IGNORE, unique = true)
    private long wallpaperId;

    @Column(name = "wallpaperWidth")
    private int width;   //宽度

    @Column(name = "wallpaperHeight")
    private int height;  //高度

    @Column(name = "wallpaperUrl")
    private String imgUrl;  //图片地址

    private String pubTime;  //发布时间

    @Column(name = "wallpaperType")
    private int mWallpaperType;

    private String mStartTime;  //开始时间

    private int mDays;         //持续天数

    public FreeType mFreeType;//免费类型

    /**
     * Fills only size, URL and publish time; wallpaperId, type and days stay 0 and the other
     * fields stay null until set.
     */
    public static WallpaperModel createWallpaper(int width, int height,
                                                 String imgUrl, String pubTime) {
        WallpaperModel model = new WallpaperModel();
        model.width = width;
        model.height = height;
        model.imgUrl = imgUrl;
        model.pubTime = pubTime;

        return model;
    }

    public int getDays()
    {
        return mDays;
    }

    public int getHeight() {
        return height;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getStartTime()
    {
        return mStartTime;
    }

    public long getWallpaperId() {
        return wallpaperId;
    }

    public int getWallpaperType()
    {
        return mWallpaperType;
    }

    public int getWidth() {
        return width;
    }

    public void setDays(int days)
    {
        mDays = days;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setStartTime(String startTime)
    {
        mStartTime = startTime;
    }

    public void setWallpaperId(long wallpaperId) {
        this.wallpaperId = wallpaperId;
    }

    public void setWallpaperType(int type)
    {
        mWallpaperType = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "ImageModel{" +
                "pubTime='" + pubTime + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }

    /**
     * Two-value price flag, separate from LockScreenTheme.FreeType.
     */
    public enum FreeType{
        FREE,//免费
        NONE;//收费
    }
}
