package com.garvinex.suite.wallpaper.application;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.widget.Toast;

import com.garvinex.suite.wallpaper.international.R;

/**
 * Tells the user of the crash on a looper of its own, then ends the process once the notice has
 * shown; the previous default handler is not called (see CrashReporter.handleException).
 */
class CrashReportThread extends Thread implements Handler.Callback {

    final CrashReporter reporter;

    CrashReportThread(CrashReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(reporter.context, R.string.crash_report_tips, Toast.LENGTH_LONG).show();
        new Handler(this).sendEmptyMessageDelayed(0, 3000);
        Looper.loop();
    }

    @Override
    public boolean handleMessage(Message msg) {
        Process.killProcess(Process.myPid());
        return true;
    }
}
