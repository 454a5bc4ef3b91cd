/*
 * Checks which implementation LockWallpaper.Create picks, and the copying lock screen setters. A
 * system property override selects one implementation and a Build.HOST value another, and each
 * copies the given image into files/lockwallpaper. A 3-byte cache file is the source, and a path
 * that was never written is the failing case. The property is set to "error" before the Build.HOST
 * case, so it no longer picks the first implementation when Create runs again.
 */
package com.garvinex.suite.wallpaper.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** The vendor lock screens that take a copy of the image: a copy that fails is a failure, and nothing is published. */
@RunWith(RobolectricTestRunner.class)
public class LockWallpaperTest {

    @Test
    public void aCopiedImageIsTheLockScreenAndAFailedCopyIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = new File(app.getCacheDir(), "wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {1, 2, 3});
        }
        String missing = new File(app.getCacheDir(), "missing.png").getPath();
        File copy = new File(app.getFilesDir(), "lockwallpaper");

        ShadowSystemProperties.override("ro.shendu.version", "shendu-a-b-121127");
        LockWallpaper shendu = LockWallpaper.Create(app);
        assertTrue(shendu instanceof LockWallpaperShendu);
        assertTrue(shendu.setLockWallpaper(null, image.getPath(), false, null));
        // The copy holds exactly the 3 source bytes, so the image was copied rather than
        // referenced.
        assertEquals(3, copy.length());
        assertFalse(shendu.setLockWallpaper(null, missing, false, null));
        ShadowSystemProperties.override("ro.shendu.version", "error");

        ReflectionHelpers.setStaticField(Build.class, "HOST", "smartisan");
        LockWallpaper smartisan = LockWallpaper.Create(app);
        assertTrue(smartisan instanceof LockWallpaperSmartisan);
        assertFalse(smartisan.setLockWallpaper(null, missing, false, null));
        assertFalse(smartisan.setWallpaper(missing, false));
        // After both failed calls the setting is still unset, so a failure publishes nothing. Only
        // the successful call stores the copy's file Uri.
        assertNull(Settings.System.getString(app.getContentResolver(), LockWallpaperSmartisan.LOCKSCREEN_BACKGROUND));
        assertTrue(smartisan.setLockWallpaper(null, image.getPath(), false, null));
        assertEquals(Uri.fromFile(copy).toString(),
                Settings.System.getString(app.getContentResolver(), LockWallpaperSmartisan.LOCKSCREEN_BACKGROUND));
    }
}
