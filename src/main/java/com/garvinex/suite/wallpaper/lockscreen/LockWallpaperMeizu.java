/*
 * Sets the lock screen wallpaper on Meizu devices through setStreamToLockWallpaper(InputStream) on
 * WallpaperManager, found by reflection when the object is built. Create returns null if the
 * device is not Meizu or the method is missing. setLockWallpaper streams the file into that method
 * and falls back to the base class on any exception.
 */
package com.garvinex.suite.wallpaper.lockscreen;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

public class LockWallpaperMeizu
	extends LockWallpaper {

	private WallpaperManager manager = null;
	private Method method = null;
	
	/**
	 * Throws NoSuchMethodException when the platform lacks the method. Create catches this and
	 * returns null, so every instance it returns has method set.
	 */
	protected LockWallpaperMeizu(Context context) 
		throws NoSuchMethodException {
		super( context );
	
		manager = WallpaperManager.getInstance( context );

		method = WallpaperManager.class.getMethod( "setStreamToLockWallpaper", InputStream.class );
	}

	public static LockWallpaperMeizu Create( Context context ) {

		try {
			if( isMeizu() ) {
				return new LockWallpaperMeizu( context );
			}
		} catch( Exception e ) {}

		return null;
	}

	public static boolean isFlymeV2() {

		// Matches either spelling of the version 2 marker in the build display string.
		return Build.DISPLAY.contains("Flyme 2") || Build.DISPLAY.contains("Flyme OS 2");
	}
	
	public static boolean isMeizu() {

		try {
			// A case-insensitive match on brand or manufacturer, or "meizu" anywhere in the
			// lowercased model.
			if( "Meizu".equalsIgnoreCase( Build.BRAND )
				|| "Meizu".equalsIgnoreCase( Build.MANUFACTURER ) 
				|| Build.MODEL != null && Build.MODEL.toLowerCase().contains( "meizu" ) ) {

				return true;
			}
		} catch( Exception e ) {}

		return false;
	}

	@Override
	public boolean setLockWallpaper( Activity activity, String path, boolean noMainThread, Handler handler ) {

		// Success stays true whenever invoke returns normally; the invoked method's result is not
		// examined.
		boolean success = true;

		try {
			FileInputStream fis = new FileInputStream( path );

			try {
				method.invoke( manager, fis );
			} finally {
				// The stream is closed even when invoke throws. That exception then reaches the
				// outer catch and the base-class fallback.
				fis.close();
			}
		} catch( Exception e ) {
			e.printStackTrace();
			// Any failure, including a missing file or an exception thrown inside the invoked
			// method, ends here; the base class then reports false.
			success = super. setLockWallpaper( activity, path, noMainThread, handler );
		}

		return success;
	}
}
