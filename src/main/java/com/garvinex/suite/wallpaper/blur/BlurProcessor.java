package com.garvinex.suite.wallpaper.blur;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack blur split over ParallelBlur's pool: pass 1 blurs rows, pass 2 columns, each pass cut into
 * one BlurTask per processor. The source bitmap is left unchanged.
 */
class BlurProcessor {

    /**
     * Returns a new ARGB_8888 bitmap, or null if the blur is interrupted.
     */
    Bitmap blur(Bitmap source, float radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        int threadCount = ParallelBlur.cpuCount;
        List<BlurTask> horizontal = new ArrayList<>(threadCount);
        List<BlurTask> vertical = new ArrayList<>(threadCount);
        for (int i = 0; i < threadCount; i++) {
            horizontal.add(new BlurTask(pixels, 1, width, height, (int) radius, threadCount, i));
            vertical.add(new BlurTask(pixels, 2, width, height, (int) radius, threadCount, i));
        }
        try {
            // invokeAll returns when every slice is done, so the column pass sees finished rows.
            ParallelBlur.executor.invokeAll(horizontal);
            ParallelBlur.executor.invokeAll(vertical);
        } catch (InterruptedException e) {
            return null;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Blurs slice threadIndex of threadCount: rows when pass is 1, columns when it is 2. Each
     * pixel becomes the triangle-weighted mean of the radius pixels on either side, the edge
     * pixels repeating past the border.
     */
    static void blurSegment(int[] pixels, int pass, int width, int height, int radius, int threadCount, int threadIndex) {
        boolean rows = pass == 1;
        int lines = rows ? height : width;
        int length = rows ? width : height;
        int step = rows ? 1 : width;
        int[] line = new int[length];
        for (int l = lines * threadIndex / threadCount; l < lines * (threadIndex + 1) / threadCount; l++) {
            int start = rows ? l * width : l;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            blurLine(line, pixels, start, step, radius);
        }
    }

    private static void blurLine(int[] line, int[] out, int start, int step, int radius) {
        int last = line.length - 1;
        int div = (radius + 1) * (radius + 1);
        // Per channel (a, r, g, b): the weighted sum, the pixels up to the centre (leaving the
        // window) and the pixels after it (entering).
        long[] sum = new long[4];
        long[] sumOut = new long[4];
        long[] sumIn = new long[4];
        for (int i = -radius; i <= radius; i++) {
            int p = line[Math.min(last, Math.max(0, i))];
            add(sum, p, radius + 1 - Math.abs(i));
            add(i <= 0 ? sumOut : sumIn, p, 1);
        }
        for (int x = 0; x <= last; x++) {
            out[start + x * step] = (int) (sum[0] / div) << 24 | (int) (sum[1] / div) << 16
                    | (int) (sum[2] / div) << 8 | (int) (sum[3] / div);
            int entering = line[Math.min(last, x + radius + 1)];
            int centre = line[Math.min(last, x + 1)];
            for (int c = 0; c < 4; c++) {
                sum[c] += sumIn[c] - sumOut[c];
            }
            add(sum, entering, 1);
            add(sumOut, line[Math.max(0, x - radius)], -1);
            add(sumOut, centre, 1);
            add(sumIn, centre, -1);
            add(sumIn, entering, 1);
        }
    }

    private static void add(long[] sums, int pixel, int weight) {
        sums[0] += (pixel >>> 24) * weight;
        sums[1] += (pixel >> 16 & 0xff) * weight;
        sums[2] += (pixel >> 8 & 0xff) * weight;
        sums[3] += (pixel & 0xff) * weight;
    }
}
