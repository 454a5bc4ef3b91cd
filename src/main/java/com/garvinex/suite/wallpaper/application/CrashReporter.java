/*
 * Process-wide uncaught exception handler, placed behind Google Analytics' ExceptionReporter,
 * which reports the crash and then calls this handler. For a non-null throwable it prints the
 * stack trace and starts a CrashReportThread. The previous default handler is kept and called only
 * when the throwable is null.
 */
package com.garvinex.suite.wallpaper.application;

import android.content.Context;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.Tracker;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static CrashReporter instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    Context context;

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                instance = new CrashReporter();
            }
        }
        return instance;
    }

    private CrashReporter() {

    }

    /**
     * Returning true marks the crash as handled here, so uncaughtException skips the saved default
     * handler.
     */
    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        } else {
            ex.printStackTrace();
            new CrashReportThread(this).start();
            return true;
        }
    }

    public void install(Context context, Tracker tracker) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The ExceptionReporter wraps this object, so this handler runs after the analytics report
        // for the crash.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(tracker,
                this, context));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // 自己未处理异常时，交给系统默认的处理器
        if (!handleException(exception) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, exception);
        }
    }

}
