package com.garvinex.suite.wallpaper;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

/**
 * A host fix for Robolectric's native graphics (GraphicsMode NATIVE), not part of the app. The
 * native runtime looks up its JniConstants classes (java/io/FileDescriptor, java/nio/*Buffer)
 * once, on first use, with a JNIEnv that it keeps in a global which every caller overwrites. When
 * two threads make that first use at once (the app's image loader decoding two files with
 * BitmapFactory.decodeFile, whose nativeIsSeekable reads the file descriptor), the lookup goes on
 * with the other thread's JNIEnv, fails, and the JVM aborts: "JniConstants: Class not found:
 * java/nio/FloatBuffer". Calling this on the test's thread before the app starts any makes that
 * first use, so no two threads can race for it.
 */
public final class NativeGraphicsHost {

    private NativeGraphicsHost() {
    }

    public static void lookUpJniConstants() throws IOException {
        File empty = File.createTempFile("jni-constants", ".png");
        BitmapFactory.decodeFile(empty.getPath());
        empty.delete();
    }
}
