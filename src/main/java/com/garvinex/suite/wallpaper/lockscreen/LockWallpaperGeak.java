/*
 * Sets the lock screen wallpaper on devices whose model starts with "Geak", through a wallpaper
 * content provider. Create returns an instance only when the provider's authority resolves to the
 * expected provider class. setLockWallpaper sends the file path in a provider update. The nested
 * manager can also write a stream or bitmap to the provider URI, or clear the wallpaper. After a
 * successful change it sends a lock screen wallpaper broadcast.
 */
package com.garvinex.suite.wallpaper.lockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LockWallpaperGeak
	extends LockWallpaper {
    
	public LockWallpaperGeak(Context context) {
		super(context);
	}
	
	/**
	 * Returns null instead of throwing: any Error or Exception during the checks is swallowed, so
	 * the caller moves on to other options.
	 */
	@SuppressLint("DefaultLocale")
	public static LockWallpaperGeak Create( Context context ) {

		try {
			if( isGeak() && isSupportLockscreenWallpaper( context ) ) {
				return new LockWallpaperGeak( context );
			}
		} catch( Error e ) {
		} catch( Exception e ) {}

		return null;
	}

	public static boolean isGeak() {

		// This is a case-sensitive prefix match on the model name.
		return Build.MODEL != null && Build.MODEL.startsWith( "Geak" );
	}

	public static boolean isSupportLockscreenWallpaper(Context context) {

		PackageManager pm = context.getPackageManager();
		if (pm == null) {
			return false;
		}

		// Both checks must pass: the authority must resolve, and the provider's class name must
		// match exactly.
		ProviderInfo info = pm.resolveContentProvider("com.snda.wallpaperprovider", 0);
		if (info != null && "com.snda.wallpaperprovider.WallaperProvider".equals(info.name)) {
			return true;
		}

		return false;
	}

	@Override
	public boolean setLockWallpaper(Activity activity, String path, boolean noMainThread, Handler handler) {
		// If the provider update fails, the base class is used, which returns false.
		return LockscreenManager.updateLockScreen(mContext, path) || super.setLockWallpaper( activity, path, noMainThread, handler );
	}

	public static class LockscreenManager {

	    /**
	     * Every read, write, update and delete below uses this one URI.
	     */
	    private static final Uri URI_LOCK_SCREEN_WALLPAPER = Uri.parse("content://com.snda.wallpaperprovider/lock_screen_wall_paper");

	    private static void copyStream(InputStream input, OutputStream output)
	            throws IOException {
	        // Copies in 32 KiB chunks until read signals end of stream. Neither stream is closed
	        // here; the callers own them.
	        final int BUFFER_SIZE = 1024 * 32;
	        byte[] buffer = new byte[BUFFER_SIZE];
	        int size;

	        while ((size = input.read(buffer)) > 0) {
	            output.write(buffer, 0, size);
	        }
	    }

	    private static void sendUpdateMessage(Context context) {
	        // Index -1 goes with every change sent from here. updateLockScreen(String) builds the
	        // same intent inline.
	        Intent intent = new Intent("unc.intent.action.LOCKSCREEN_WALLPAPER_CHANGED");
	        intent.putExtra("wallpaper_index", -1);
	        context.sendBroadcast(intent);
	    }

	    private static boolean forceupdateLockScreen(Context context) {
	        ContentResolver cr = context.getContentResolver();
	        Uri uri = URI_LOCK_SCREEN_WALLPAPER;
	        ContentValues cv = new ContentValues();
	        // An update with force=true asks the provider to apply the image it holds. Success
	        // means the provider reported at least one affected row.
	        cv.put("force", true);
	        try {
	        	int count = cr.update(uri, cv, null, null);

	            return count > 0;
	        } catch (SQLException e) {
	            e.printStackTrace();
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        }

	        return false;
	    }

	    /**
	     * Writes the raw bytes to the provider URI, then forces an update. It broadcasts and
	     * returns true only when the force succeeds. The input stream stays open for the caller to
	     * close.
	     */
	    public static boolean updateLockScreen(Context context, InputStream in) {
	        OutputStream out = null;
	        try {
	            ContentResolver resolver = context.getContentResolver();
	            out = resolver.openOutputStream(URI_LOCK_SCREEN_WALLPAPER);

	            copyStream(in, out);
	            if (forceupdateLockScreen(context)) {
	                sendUpdateMessage(context);
	                return true;
	            }
	        } catch (FileNotFoundException e) {
	            // A URI that cannot be opened for writing, or a failed copy, gives false; the
	            // finally block still closes any opened output.
	            return false;
	        } catch (IOException e) {
	            return false;
	        } finally {
	            if (out != null) {
	                try {
	                    out.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }

	        return false;
	    }

	    /**
	     * Bitmap variant. PNG is lossless, so the quality value of 90 has no effect. The force
	     * update runs even if compress failed, but the result is true only when both succeed.
	     */
	    public static boolean updateLockScreen(Context context, Bitmap bm) {
	        OutputStream out = null;
	        try {
	            ContentResolver resolver = context.getContentResolver();
	            out = resolver.openOutputStream(URI_LOCK_SCREEN_WALLPAPER);
	            boolean success = bm.compress(Bitmap.CompressFormat.PNG, 90, out);
	            boolean forced = forceupdateLockScreen(context);

	            if (success && forced) {
	            	sendUpdateMessage(context);

	                return true;
	            }

	        } catch (FileNotFoundException e) {
	            return false;
	        } finally {
	            if (out != null) {
	                try {
	                    out.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }

	        return false;
	    }

	    /**
	     * Path variant. The provider receives only the file path and reads the file itself, so no
	     * bytes are copied. An update that affects zero rows, or either caught exception, returns
	     * false.
	     */
	    public static boolean updateLockScreen(Context context, String path) {
	        ContentResolver cr = context.getContentResolver();
	        Uri uri = URI_LOCK_SCREEN_WALLPAPER;

	        ContentValues cv = new ContentValues();
	        cv.put("path", path);
	        try {
	        	int count = cr.update(uri, cv, null, null);
	            if (count > 0) {
	                Intent intent = new Intent("unc.intent.action.LOCKSCREEN_WALLPAPER_CHANGED");
	                intent.putExtra("wallpaper_index", -1);
	                context.sendBroadcast(intent);
	                return true;
	            }
	        } catch (SQLException e) {
	        } catch (IllegalArgumentException e) {
	        }

	        return false;
	    }
	    
	    /**
	     * Deletes the stored lock wallpaper and broadcasts only if a row was removed. The return
	     * value is false in every case.
	     */
	    public static boolean clearLockScreen( Context context ) {
	        ContentResolver cr = context.getContentResolver();
	        Uri uri = URI_LOCK_SCREEN_WALLPAPER;
	        try {
	        	int count = cr.delete(uri, null, null);
	            if (count > 0) {
	            	sendUpdateMessage( context );
	            }
	        } catch (SQLException e) {
	        } catch (IllegalArgumentException e) {
	        }
	        return false;
	        
	    }
	    
	}
}
