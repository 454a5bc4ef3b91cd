/*
 * Base class for vendor-specific lock screen wallpaper setters. Create asks each listed vendor
 * class in turn for an instance and returns the first one that is not null. If none works, it
 * returns a plain base instance whose methods report failure.
 */
package com.garvinex.suite.wallpaper.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.lang.reflect.Method;

public class LockWallpaper {
    
	/**
	 * The order here is the priority order. Each class must have a public static Create(Context),
	 * which is looked up by reflection.
	 */
	private static final Class<?>[] Cls = {
		LockWallpaperMeizu.class,
		LockWallpaperMiui.class,
		LockWallpaperSamsung.class,
		LockWallpaperShendu.class,
		LockWallpaperSmartisan.class,
	};

	protected Context mContext = null;

	public LockWallpaper( Context context ) {
		mContext = context;
	}

	public static LockWallpaper Create( Context context ) {

		// If a lookup or invocation fails, it is logged and the next class is tried. A null result
		// also moves on.
		for( int i = 0, len = Cls.length; i < len; ++i ) {
			try {
				Method method = Cls[i].getMethod( "Create", Context.class );
	
				LockWallpaper lockwallpaper = (LockWallpaper)method.invoke( null, context );
				if( lockwallpaper != null ) {
					return lockwallpaper;
				}
			} catch(Throwable e) {
				e.printStackTrace();
			}
		}

		return new LockWallpaper( context );
	}

	/**
	 * Fallback result: subclasses call this on their failure paths, so false reaches the caller.
	 */
	public boolean setLockWallpaper( Activity activity, String path, boolean noMainThread, Handler handler ) {
		return false;
	}

	protected boolean setWallpaper( String path, boolean bitmapRequest ) {

		return false;
	}
}
