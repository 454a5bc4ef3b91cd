package com.garvinex.suite.utils.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StorageUtils {

    /**
     * A usable file: the path names an existing, non-empty regular file.
     */
    public static boolean isValidFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The external cache directory while the SD card is mounted, else the internal one.
     */
    public static String getCacheDirPath(Context context) {
        File dir = isSdCardMounted() ? context.getExternalCacheDir() : null;
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap to dir/name, creating dir. Failures are printed and leave no file
     * behind.
     */
    public static void saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, String dir, String name, int quality) {
        File file = new File(dir, name);
        new File(dir).mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(format, quality, out)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        file.delete();
    }
}
