/*
 * Stores the lock screen image for Shendu ROM builds by copying it to a world-readable file named
 * lockwallpaper in the app's private files directory. isShendu detects the ROM from a system
 * property read by reflection, and Create returns an instance only when that check passes,
 * otherwise null. setLockWallpaper relies on the private copyFile helper and reports whether the
 * copy succeeded.
 */
package com.garvinex.suite.wallpaper.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class LockWallpaperShendu extends LockWallpaper
{

    public LockWallpaperShendu(Context context)
    {
        super(context);
    }

    public static boolean isShendu()
    {
        try
        {
            // SystemProperties is a hidden platform class, so it is reached by reflection; if it
            // cannot be found, the throw is caught and the method returns false.
            Class<?> classType = Class.forName("android.os.SystemProperties");
            if (classType != null)
            {
                Method method = classType.getMethod("get", String.class, String.class);
                if (method != null)
                {
                    // When the property is unset, the default "error" comes back, which lacks
                    // "shendu", so such devices fail the check.
                    String value = (String) method.invoke(null, "ro.shendu.version", "error");
                    int pos = value.toLowerCase().indexOf("shendu");
                    if (pos >= 0)
                    {
                        String[] specs = value.split("-");
                        // Needs at least four dash-separated parts, with the fourth an integer
                        // above 121126. For "shendu-a-b-121127" the fourth part is 121127, so the
                        // check passes; a non-numeric fourth part throws and ends as false.
                        if ((specs.length >= 4) && (Integer.parseInt(specs[3]) > 121126))
                        {
                            return true;
                        }
                    }
                }
            }
        }
        catch (Error err)
        {
        }
        catch (Exception e)
        {
        }
        return false;
    }

    public static LockWallpaperShendu Create(Context context)
    {
        try
        {
            if (isShendu())
            {
                return new LockWallpaperShendu(context);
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
            // The existing destination is deleted before the source is opened, so a failed open
            // leaves no earlier copy behind.
            if (dst.exists())
            {
                dst.delete();
            }

            byte[] buffer = new byte[1024];
            int len;
            is = new FileInputStream(src);
            os = new FileOutputStream(dst);

            // read returns -1 at end of file, which ends the loop; an empty source yields an empty
            // destination.
            while ((len = is.read(buffer)) > 0)
            {
                os.write(buffer, 0, len);
            }
            os.flush();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            // Any Throwable becomes a false result instead of propagating.
            status = false;
        }
        finally
        {
            // Both streams are closed whether or not the copy succeeded; close failures are
            // ignored.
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

    /**
     * Copies the image to files/lockwallpaper and makes it readable by every user. activity,
     * noMainThread and handler are not used.
     */
    @Override
    public boolean setLockWallpaper(Activity activity, String path, boolean noMainThread, Handler handler)
    {
        try
        {
            File dst = new File(mContext.getFilesDir(), "lockwallpaper");
            File src = new File(path);
            // A failed copy returns false before permissions are changed.
            if (!copyFile(src, dst))
            {
                return false;
            }
            dst.setReadable(true, false);
            return true;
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
