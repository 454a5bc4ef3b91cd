/*
 * Reports whether any of five vendor checks matches. Evaluation stops at the first true, with the
 * MIUI check first. The MIUI test here is isMyMiUI, which does not try to bind a theme service as
 * LockWallpaperMiui.Create does.
 */
package com.garvinex.suite.wallpaper.lockscreen;

import android.content.Context;

public class LockWallpaperHelper {
    
    public static boolean isLockScreenAvailable( Context context ) {
        //目前仅支持这些系统设置锁屏壁纸
        return LockWallpaperMiui.isMyMiUI( context ) 
               || LockWallpaperMeizu.isMeizu()
               || LockWallpaperSamsung.isSamsung( context )
               || LockWallpaperShendu.isShendu()
               || LockWallpaperSmartisan.isSmartisanOS();
    }
    
}
