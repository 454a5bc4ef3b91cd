/*
 * Decides on a background thread whether to upload now or cache: once more than the stored send
 * interval has passed since the last send, it loads every cached log, merges them with the new
 * message and posts an UploadTask to the handler; otherwise it saves the message for later.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;
import android.os.Handler;

import com.garvinex.sdk.analytics.store.AnalysisStore;
import com.garvinex.sdk.analytics.store.SendTimeStore;
import com.garvinex.sdk.analytics.payload.PayloadFormatter;
import com.garvinex.sdk.analytics.greendao.AnalysisModel;

import java.util.List;

final class SendLogThread extends Thread {
    final Context context;
    final String logJson;
    final Handler handler;
    final String env;

    SendLogThread(Context context, String logJson, Handler handler, String env) {
        this.context = context;
        this.logJson = logJson;
        this.handler = handler;
        this.env = env;
    }

    @Override
    public void run() {

        final long lastTime = SendTimeStore.getLastSendTime(context);
        final long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > SendTimeStore.getSendInterval(context)) {
            // The send time is recorded before the upload runs and is not rolled back on failure,
            // so messages arriving during or after a failed upload are cached until the interval
            // passes again.
            SendTimeStore.setLastSendTime(context, currentTime);
            String sendData = null;
            final List<AnalysisModel> cachedLogs = AnalysisStore.getInstance(context).getAll();
            sendData = PayloadFormatter.format(cachedLogs, logJson);
            handler.post(new UploadTask(this, sendData, cachedLogs));
        } else {
            AnalyticsBase.cacheLog(context, logJson);
        }

    }
}
