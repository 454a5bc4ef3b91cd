/*
 * Keeps a source bitmap and blurs it through its own BlurProcessor, storing the output in result
 * before returning it. The static thread count and fixed pool are created once, when the class
 * loads.
 */
package com.garvinex.suite.wallpaper.blur;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ParallelBlur {

    static final int cpuCount = Runtime.getRuntime().availableProcessors();

    /**
     * One thread per available processor. Every instance shares this pool.
     */
    static final ExecutorService executor = Executors.newFixedThreadPool(cpuCount);

    private Bitmap result;

    private final Bitmap source;

    private final BlurProcessor engine;

    public ParallelBlur(final Bitmap source) {
        this.source = source;
        this.engine = new BlurProcessor();
    }

    public Bitmap blur(final float radius) {
        result = engine.blur(source, radius);
        return result;
    }

}
