/*
 * Runnable that decodes an image file at a reduced sample size and runs it through
 * BlurUtils.scaleAndBlur. It hands the result to a BitmapCallback on the given Handler's thread
 * and writes the same bitmap as a JPEG at quality 80 to the given directory and file name. The
 * callback is posted before the save starts, so the listener can receive the bitmap while it is
 * still being written.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.garvinex.suite.utils.storage.StorageUtils;
import com.garvinex.suite.wallpaper.blur.BlurUtils;

public class BitmapSaveTask implements Runnable {

    private Context context;
    private Handler handler;
    BitmapCallback callback;
    private String fileName;
    private String directory;
    private String sourcePath;
    private int sampleSize;

    private Bitmap decodedBitmap;

    public BitmapSaveTask(Context context, String fileName, String dir, String sourcePath, int sampleSize, BitmapCallback callback, Handler handler) {
        this.context = context;
        this.callback = callback;
        this.handler = handler;
        this.fileName = fileName;
        this.directory = dir;
        this.sourcePath = sourcePath;
        this.sampleSize = sampleSize;
    }

    @Override
    public void run() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize divides each dimension; for example 4 decodes a 4000x3000 file as
            // 1000x750.
            options.inSampleSize = sampleSize;
            decodedBitmap = BitmapFactory.decodeFile(sourcePath, options);

            final Bitmap bitmap = BlurUtils.scaleAndBlur(context, decodedBitmap);
            // A non-null callback requires a non-null handler, since the result is always posted
            // through it.
            if (callback != null)
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapLoaded(bitmap);
                    }
                });

            StorageUtils.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, directory, fileName, 80);
            // The decoded source is recycled only when scaleAndBlur returned a different bitmap,
            // because the returned one is still used by the callback.
            if (decodedBitmap != null && !decodedBitmap.isRecycled() && decodedBitmap != bitmap) {
                decodedBitmap.recycle();
                decodedBitmap = null;
            }

        } catch (Throwable e) {
            // Any Throwable, including OutOfMemoryError while decoding, is swallowed, so the
            // caller gets no error signal.
            System.gc();
        } finally {
            System.gc();
        }
    }
}
