/*
 * Detects Huawei devices by brand, plus the existence of a handler for an image ACTION_ATTACH_DATA
 * intent. The class has no setLockWallpaper override, so an instance reports failure through the
 * base class.
 */
package com.garvinex.suite.wallpaper.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.garvinex.suite.utils.intent.IntentUtils;

import java.io.File;

public class LockWallpaperHuawei
	extends LockWallpaper {
    
	public LockWallpaperHuawei(Context context) {
		super(context);
	}
	
	public static boolean isHuawei( Context context ) {

		// Any exception during the brand or intent check counts as not Huawei.
		try {
			if( "huawei".equalsIgnoreCase( Build.BRAND ) && isIntentAvailable( context ) ) {
				return true;
			}
		} catch( Exception e ) {}

		return false;
	}
	
	private static boolean isIntentAvailable(Context context) {

		Intent intent = new Intent( Intent.ACTION_ATTACH_DATA );
		// The file does not need to exist: fromFile only builds a URI, so the intent carries a
		// JPEG type for resolution.
		Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "test.jpg"));
		intent.setDataAndType(uri, "image/jpeg");
		intent.putExtra("mimeType", "image/jpeg");

		return IntentUtils.isIntentAvailable( context, intent );
	}
}
