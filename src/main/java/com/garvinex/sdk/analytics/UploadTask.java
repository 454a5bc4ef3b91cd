package com.garvinex.sdk.analytics;

import com.garvinex.sdk.analytics.greendao.AnalysisModel;
import com.garvinex.suite.wallpaper.international.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * Posts the payload as form field "data" to the setting garvinex_analytics_upload_url. Runs on the
 * main thread, so the response handler reports there.
 */
final class UploadTask implements Runnable {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    final SendLogThread sendThread;
    final String sendData;
    final List<AnalysisModel> models;

    UploadTask(SendLogThread sendThread, String sendData, List<AnalysisModel> models) {
        this.sendThread = sendThread;
        this.sendData = sendData;
        this.models = models;
    }

    @Override
    public void run() {
        RequestParams params = new RequestParams();
        params.put("data", sendData);
        client.post(sendThread.context, sendThread.context.getString(R.string.garvinex_analytics_upload_url),
                params, new SendResponseHandler(this));
    }
}
