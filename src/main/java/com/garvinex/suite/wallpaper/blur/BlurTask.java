/*
 * Runs one slice of a blur pass as a Callable, so an executor can run it. call hands off to
 * runBlur, which passes the stored pixel array, pass number, size, radius and the slice's
 * threadCount and threadIndex to BlurProcessor.blurSegment. It then returns null.
 */
package com.garvinex.suite.wallpaper.blur;

import java.util.concurrent.Callable;

class BlurTask implements Callable<Void> {

    private final int width;

    private final int height;

    private final int threadCount;

    private final int threadIndex;

    private final int radius;

    /**
     * The caller's array reference is stored as given, so whatever blurSegment writes into it is
     * seen by the code that created the task.
     */
    private final int[] pixels;

    private final int pass;

    public BlurTask(int[] pixels, int pass, int width, int height, int radius, int threadCount, int threadIndex) {
        this.pixels = pixels;
        this.pass = pass;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.threadCount = threadCount;
        this.threadIndex = threadIndex;
    }

    public Void runBlur() {
        BlurProcessor.blurSegment(pixels, pass, width, height, radius, threadCount, threadIndex);
        return null;
    }

    @Override
    public Void call() {
        return runBlur();
    }

}
