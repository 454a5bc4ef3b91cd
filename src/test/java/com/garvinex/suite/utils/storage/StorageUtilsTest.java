/*
 * Writes a three-byte file and an empty file into the cache directory and checks
 * StorageUtils.isValidFile on them and on four other inputs: the directory itself, a path that
 * does not exist, an empty string and null. Only the three-byte file may pass.
 */
package com.garvinex.suite.utils.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** A cached or downloaded wallpaper file is usable only when it exists, is a file and has bytes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StorageUtilsTest {

    @Test
    public void onlyANonEmptyFileIsValid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File full = new File(context.getCacheDir(), "full.jpg");
        // Three bytes, so the length is above zero.
        Files.write(full.toPath(), new byte[] {1, 2, 3});
        File empty = new File(context.getCacheDir(), "empty.jpg");
        // Exists and is a file, but has length zero.
        Files.write(empty.toPath(), new byte[0]);

        assertTrue(StorageUtils.isValidFile(full.getAbsolutePath()));
        assertFalse(StorageUtils.isValidFile(empty.getAbsolutePath()));
        // The directory exists but is not a file.
        assertFalse(StorageUtils.isValidFile(context.getCacheDir().getAbsolutePath()));
        assertFalse(StorageUtils.isValidFile(new File(context.getCacheDir(), "none.jpg").getAbsolutePath()));
        // Empty and null paths must both give false rather than throw.
        assertFalse(StorageUtils.isValidFile(""));
        assertFalse(StorageUtils.isValidFile(null));
    }
}
