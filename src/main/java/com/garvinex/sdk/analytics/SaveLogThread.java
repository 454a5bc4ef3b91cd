/*
 * Stores one log message in AnalysisStore on a background thread, stamped with the time it is
 * saved, so a later send can include it with newer messages.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;

import com.garvinex.sdk.analytics.store.AnalysisStore;
import com.garvinex.sdk.analytics.greendao.AnalysisModel;

/**
 * 保存数据的线程
 */
final class SaveLogThread extends Thread {
    final String logJson;
    final Context context;

    SaveLogThread(String logJson, Context context) {
        this.logJson = logJson;
        this.context = context;
    }

    @Override
    public void run() {
        
        AnalysisModel am = new AnalysisModel();
        am.setTime(System.currentTimeMillis());
        am.setLogJsonStr(logJson);
        AnalysisStore.getInstance(context).insert(am);

    }
}
