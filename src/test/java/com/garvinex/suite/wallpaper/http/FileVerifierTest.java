/*
 * Checks download verification against a real PNG fixture copied into the app cache directory.
 * checkFile fails when the file's size differs from the expected length, and also when the
 * expected length is 0. verifyFile fails for a missing file and for a file holding HTML text, and
 * the FileCheckHelper instance methods are run on the same files.
 */
package com.garvinex.suite.wallpaper.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A downloaded wallpaper counts only when it is whole: the length announced, an image to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileVerifierTest {

    @Test
    public void onlyAWholeImagePasses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] png = Files.readAllBytes(new File("stubs/localserver-data/wallpaper/images/daily_1001.png").toPath());
        File whole = new File(context.getCacheDir(), "whole.png");
        Files.write(whole.toPath(), png);
        File cut = new File(context.getCacheDir(), "cut.png");
        // Dropping the last 20 bytes makes the file shorter than png.length, so the expected
        // length no longer matches.
        Files.write(cut.toPath(), Arrays.copyOf(png, png.length - 20));

        assertTrue(FileVerifier.checkFile(png.length, whole));
        assertFalse(FileVerifier.checkFile(png.length, cut));
        // An expected length of 0 fails even for the whole file, so 0 does not switch the length
        // check off.
        assertFalse(FileVerifier.checkFile(0, whole));
        assertTrue(new FileCheckHelper(context).verifyFile("u", whole));
        assertFalse(new FileCheckHelper(context).verifyFileWithContext("u", cut));
        assertFalse(FileVerifier.verifyFile("u", new File(context.getCacheDir(), "none.png"), context));
        File text = new File(context.getCacheDir(), "text.png");
        Files.write(text.toPath(), "<html>not found</html>".getBytes("UTF-8"));
        assertFalse(FileVerifier.verifyFile("u", text, context));
    }
}
