/*
 * Deletes a file on a separate thread. A null file is ignored, and the result of delete is
 * discarded.
 */
package com.garvinex.suite.wallpaper.download;

import java.io.File;

final class FileDeleteThread extends Thread {
    final File file;

    FileDeleteThread(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        if (file != null) {
            file.delete();
        }
    }
}
