/*
 * Sets the lock screen image on Samsung devices by handing the file to a gallery lock-screen
 * activity through an ATTACH_DATA intent, and otherwise falls back to the base LockWallpaper.
 * Create is the factory: it returns an instance only when the brand is samsung and that activity
 * resolves, and null otherwise. setLockWallpaper posts the chooser launch through the supplied
 * handler and reports success before the launch runs.
 */
package com.garvinex.suite.wallpaper.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.garvinex.suite.wallpaper.international.R;

import java.io.File;
import java.util.List;

public class LockWallpaperSamsung extends LockWallpaper
{

    /**
     * Resolves a probe intent with the same action, component, data and type as the real request.
     * Resolution only matches those fields, so the probe file need not exist. Returns true when at
     * least one default activity matches.
     */
    public static boolean isIntentAvailable(Context context)
    {
        PackageManager packageManager = context.getPackageManager();
        // test intent
        Intent intent = new Intent("android.intent.action.ATTACH_DATA");
        intent.setClassName("com.sec.android.gallery3d",
                "com.sec.android.gallery3d.app.LockScreen");
        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "test.jpg")), "image/jpeg");
        intent.putExtra("mimeType", "image/jpeg");

        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public LockWallpaperSamsung(Context context)
    {
        super(context);
    }

    public boolean isRequestMainThread(boolean requested)
    {
        return requested;
    }

    /**
     * Always declines cropping for this device, whatever the caller requested.
     */
    public boolean isRequestCrop(boolean requested)
    {
        return false;
    }

    public static boolean isSamsung(Context context)
    {
        try
        {
            // The brand is checked first, so non-Samsung devices skip the package query; any
            // exception during the query counts as unavailable.
            return("samsung".equalsIgnoreCase(Build.BRAND) && isIntentAvailable(context));
        }
        catch (Exception e)
        {
        }
        return false;
    }

    public static LockWallpaperSamsung Create(Context context)
    {
        try
        {
            if (isSamsung(context))
            {
                return new LockWallpaperSamsung(context);
            }
        }
        catch (Exception e)
        {
        }

        return null;
    }

    @Override
    public boolean setLockWallpaper(final Activity activity, final String path, boolean noMainThread,
    		Handler handler)
    {
        try
        {
            // Calls made off the main thread, or made without an activity, cannot show the
            // chooser, so they use the base behaviour.
            if (noMainThread == true || activity == null)
            {
                return super.setLockWallpaper(activity, path, noMainThread, handler);
            }
            else
            {
            	// A null handler throws here, and the outer catch turns that into the base
            	// behaviour.
            	handler.post(new Runnable() {
					
					@Override
					public void run() {

		                try {
		    				Uri uri = Uri.fromFile(new File(path));
		    				Intent intent = new Intent("android.intent.action.ATTACH_DATA");
		    				intent.setClassName("com.sec.android.gallery3d", "com.sec.android.gallery3d.app.LockScreen");
		    				intent.setDataAndType(uri, "image/jpeg");
		    				intent.putExtra("mimeType", "image/jpeg");
		    				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    				// Failures while starting the chooser are swallowed inside the
		    				// runnable and never reach the caller.
		    				activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.please_choose)));
		                } catch (Exception e1) {
		                }
					}
				});
            	// True only means the launch was queued, not that the user picked an app or that
            	// the wallpaper changed.
            	return true;
            }
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return super.setLockWallpaper(activity, path, noMainThread, handler);
        }
    }
}
