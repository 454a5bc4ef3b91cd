/*
 * Plain holder for one lock screen theme: its identity, image resource name, price category,
 * package and download address.
 */
package com.garvinex.suite.wallpaper.model;

public class LockScreenTheme {
    public int themeId;
    public String themeName;
    public String imageResName;//图片名称
    public FreeType freeType;//付费类型
    public String packageName;
    public String downloadUrl;

    public enum FreeType{
        NONE,//无收费
        LIMITED_FREE,//限免
        PAID,//收费
        FREE,//免费
        VIP//VIP可用
    }
}
