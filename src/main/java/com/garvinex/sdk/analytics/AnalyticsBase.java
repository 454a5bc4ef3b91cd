/*
 * Starts the background threads that either upload a message or store it locally, shared by both
 * reporters.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * 发送数据与保存数据的抽象类
 */
abstract class AnalyticsBase {

    protected static void sendLog(Context context, String env, String messageJson) {

        // An empty or null message is dropped without starting a thread.
        if (TextUtils.isEmpty(messageJson)) {
            return;
        }

        // Bound to the main looper, so the UploadTask that SendLogThread posts runs on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());

        SendLogThread t = new SendLogThread(context, messageJson, handler, env);

        t.start();

    }

    /**
     * 存储数据
     */
    static void cacheLog(Context context, String dataString) {

        Thread t = new SaveLogThread(dataString, context);
        t.start();

    }

}
