package com.garvinex.suite.wallpaper.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * Deletes everything inside dir, keeping dir itself. A missing dir is left alone.
     */
    public static void deleteChildren(Context context, String dir) {
        File[] children = new File(dir).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(context, child.getAbsolutePath());
            }
            child.delete();
        }
    }
}
