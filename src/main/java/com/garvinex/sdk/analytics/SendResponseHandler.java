/*
 * Handles the upload response: the body is parsed by PayloadFormatter.parseResult, a Boolean true
 * starts ClearLogThread to delete the sent cached logs, and any other result or an HTTP failure
 * caches the new message again through cacheLog.
 */
package com.garvinex.sdk.analytics;

import com.garvinex.sdk.analytics.payload.PayloadFormatter;
import com.garvinex.suite.utils.log.LogUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

class SendResponseHandler extends BaseJsonHttpResponseHandler<Object> {
    final UploadTask owner;

    SendResponseHandler(UploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object errorResponse) {

        // Only the new message is cached again; the older logs sent with it were not deleted, so
        // they stay in the store for the next send.
        AnalyticsBase.cacheLog(owner.sendThread.context, owner.sendThread.logJson);

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content, Object result) {

        if (result != null && result instanceof Boolean) {
            if ((boolean) result) {
                Thread thread = new ClearLogThread(this);
                thread.start();
            } else {
                AnalyticsBase.cacheLog(owner.sendThread.context, owner.sendThread.logJson);
            }
        } else {
            AnalyticsBase.cacheLog(owner.sendThread.context, owner.sendThread.logJson);
        }

    }

    @Override
    protected Object parseResponse(String responseBody, boolean isFailure) {
        LogUtil.logDebugWithTag("", "RESULT=" + responseBody);
        return PayloadFormatter.parseResult(responseBody);
    }
}
