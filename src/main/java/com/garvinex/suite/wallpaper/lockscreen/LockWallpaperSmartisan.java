/*
 * Sets the lock screen image on Smartisan OS by copying the file into the app's files directory as
 * lockwallpaper, making it world-readable, and writing its file URI into the system settings key
 * lockscreen_background. Detection compares Build.HOST with smartisan, and Create returns an
 * instance only on a match, otherwise null. setLockWallpaper and setWallpaper both run the same
 * copy-then-publish sequence through the private copyFile helper.
 */
package com.garvinex.suite.wallpaper.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LockWallpaperSmartisan extends LockWallpaper
{

    /**
     * Settings.System key whose value is set to the file URI of the copied image.
     */
    static public final String LOCKSCREEN_BACKGROUND = "lockscreen_background";

    public LockWallpaperSmartisan(Context context)
    {
        super(context);
    }

    /**
     * Always reports disabled, whatever the device.
     */
    public boolean isEnable()
    {
        return false;
    }

    public static boolean isSmartisanOS()
    {
        // Case-insensitive match on the build host, so no package or property lookup is needed.
        return "smartisan".equalsIgnoreCase(Build.HOST);
    }

    public static LockWallpaperSmartisan Create(Context context)
    {
        try
        {
            if (isSmartisanOS())
            {
                return new LockWallpaperSmartisan(context);
            }
        }
        catch (Error err)
        {
        }
        catch (Exception e)
        {
        }

        return null;
    }

    private boolean copyFile(File src, File dst)
    {
        boolean status = true;
        InputStream is = null;
        OutputStream os = null;

        try
        {
            // Deleting first means that a failure to open the source leaves no previous copy at
            // the destination.
            if (dst.exists())
            {
                dst.delete();
            }

            byte[] buffer = new byte[1024];
            int len;
            is = new FileInputStream(src);
            os = new FileOutputStream(dst);

            // A read of -1 at end of file stops the loop; an empty source produces an empty file.
            while ((len = is.read(buffer)) > 0)
            {
                os.write(buffer, 0, len);
            }
            os.flush();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            // Every Throwable becomes false, so callers see one failure signal.
            status = false;
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                }
            }
            if (os != null)
            {
                try
                {
                    os.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        return status;
    }

    @Override
    public boolean setLockWallpaper(Activity activity, String path, boolean noMainThread, final Handler handler)
    {
        try
        {
            File dst = new File(mContext.getFilesDir(), "lockwallpaper");
            File src = new File(path);
            // A failed copy returns false without touching settings.
            if (!copyFile(src, dst))
            {
                return false;
            }
            dst.setReadable(true, false);
            // Writing Settings.System needs the WRITE_SETTINGS permission; without it a
            // SecurityException is thrown and caught below, giving false. Otherwise the result is
            // what putString reports.
            return Settings.System.putString(mContext.getContentResolver(), LOCKSCREEN_BACKGROUND,
                    Uri.fromFile(dst).toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (Error e)
        {
            e.printStackTrace();
        }
        return false;
    }

	/**
	 * Same steps as setLockWallpaper, false as well when the copy fails. bitmapRequest is ignored.
	 */
	@Override
	protected boolean setWallpaper(String path, boolean bitmapRequest) {
        try
        {
            File dst = new File(mContext.getFilesDir(), "lockwallpaper");
            File src = new File(path);
            if (!copyFile(src, dst))
            {
                return false;
            }
            dst.setReadable(true, false);
            return Settings.System.putString(mContext.getContentResolver(), LOCKSCREEN_BACKGROUND,
                    Uri.fromFile(dst).toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (Error e)
        {
            e.printStackTrace();
        }
        return false;
	}
}
