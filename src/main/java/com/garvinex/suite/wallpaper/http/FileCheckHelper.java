/*
 * Binds a Context once so callers can run FileVerifier checks without passing one each time.
 * checkFile delegates without the context, while both verify methods forward it along with the
 * source and file.
 */
package com.garvinex.suite.wallpaper.http;

import android.content.Context;

import java.io.File;

public class FileCheckHelper {
    private Context context;

    public FileCheckHelper(Context context) {
        this.context = context;
    }


    public boolean checkFile(int contentLength, File file) {
        return FileVerifier.checkFile(contentLength, file);
    }

    public boolean verifyFile(String source, File file) {
        return FileVerifier.verifyFile(source, file, context);
    }

    public boolean verifyFileWithContext(String source, File file) {
        return FileVerifier.verifyFileWithContext(context, source, file);
    }

}
