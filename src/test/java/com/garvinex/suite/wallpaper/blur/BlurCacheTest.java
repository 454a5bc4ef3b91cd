/*
 * Writes a half-black, half-white image into the images directory under the name the loader uses
 * for its URL, then loads it through WallpaperImageLoader and checks that the result is the
 * blurred, shrunk version. It then overwrites the blur cache file with a tiny bitmap, and a second
 * load returning that size shows the blur was read from the cache.
 */
package com.garvinex.suite.wallpaper.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.garvinex.suite.wallpaper.NativeGraphicsHost;
import com.garvinex.suite.wallpaper.download.StoragePaths;
import com.garvinex.suite.wallpaper.download.WallpaperImageLoader;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The blurred background of a wallpaper page: blurred once, then read from the blur cache. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurCacheTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Bitmap loaded;

    /**
     * Clears the last result, asks for the image, then polls up to 200 times at 50 ms (about ten
     * seconds) while idling the main looper so the callback posted there can run; returns null if
     * nothing arrived.
     */
    private Bitmap load(String url) throws InterruptedException {
        loaded = null;
        WallpaperImageLoader.getInstance(context).loadImage(url, bitmap -> loaded = bitmap);
        for (int i = 0; i < 200 && loaded == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return loaded;
    }

    private static void save(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void blurredOnceThenReadFromTheCache() throws Exception {
        NativeGraphicsHost.lookUpJniConstants();
        String url = "http://127.0.0.1:18080/wallpaper/images/edge.png";
        // The name comes from the same hash generator so the saved file lands where the loader
        // looks for this URL.
        String name = new HashCodeFileNameGenerator().generate(url);
        // Black left half, white right half.
        Bitmap edge = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        edge.eraseColor(Color.BLACK);
        for (int y = 0; y < 240; y++) {
            for (int x = 120; x < 240; x++) {
                edge.setPixel(x, y, Color.WHITE);
            }
        }
        save(edge, new File(StoragePaths.getImagesDir(context), name));

        // Decoded at a quarter (60), shrunk to a third (20), blurred with radius 30.
        Bitmap blurred = load(url);
        assertEquals(20, blurred.getWidth());
        int left = Color.red(blurred.getPixel(0, 10));
        int middle = Color.red(blurred.getPixel(10, 10));
        int right = Color.red(blurred.getPixel(19, 10));
        // Red rising strictly from left to right, with neither end pure black or white, shows the
        // edge was spread over the whole width.
        assertTrue(left + " " + middle + " " + right, 0 < left && left < middle && middle < right && right < 255);
        // The source is uniform down each column, so top and bottom pixels of one column must
        // match after the blur.
        assertEquals(Color.red(blurred.getPixel(0, 0)), Color.red(blurred.getPixel(0, 19)));

        File cached = new File(StoragePaths.getBlurImagesDir(context), name);
        // Waits up to 100 × 50 ms for the blurred file to appear, then 200 ms more so its write is
        // done before it is overwritten.
        for (int i = 0; i < 100 && !cached.exists(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        // A 5-pixel-wide cache file makes the second load tell cache from re-blur: re-blurring the
        // source would give width 20 again.
        save(Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888), cached);
        assertEquals(5, load(url).getWidth());
    }
}
