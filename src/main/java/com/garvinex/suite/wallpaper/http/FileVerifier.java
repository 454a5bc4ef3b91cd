package com.garvinex.suite.wallpaper.http;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Checks downloaded image files: checkFile is the quick check against the Content-Length, the
 * verify methods the full one (a whole image that decodes).
 */
public class FileVerifier {

    /** True when the file holds exactly the announced length; a missing length (0) never passes. */
    public static boolean checkFile(int contentLength, File file) {
        return contentLength > 0 && file != null && file.isFile() && file.length() == contentLength;
    }

    /**
     * True when the file is a whole JPEG or PNG (from its signature to the format's end marker, so
     * a cut-off download or an error page fails) that decodes to an image with a size.
     */
    public static boolean verifyFile(String url, File file, Context context) {
        if (file == null || !file.isFile() || file.length() < 8 || !endsWhole(file)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    private static boolean endsWhole(File file) {
        try {
            RandomAccessFile in = new RandomAccessFile(file, "r");
            try {
                byte[] head = new byte[2];
                in.readFully(head);
                byte[] tail = new byte[8];
                in.seek(file.length() - 8);
                in.readFully(tail);
                if ((head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8) {
                    return (tail[6] & 0xff) == 0xff && (tail[7] & 0xff) == 0xd9;
                }
                if ((head[0] & 0xff) == 0x89 && head[1] == 'P') {
                    return new String(tail, 0, 4, "US-ASCII").equals("IEND");
                }
                return false;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean verifyFileWithContext(Context context, String url, File file) {
        return verifyFile(url, file, context);
    }
}
