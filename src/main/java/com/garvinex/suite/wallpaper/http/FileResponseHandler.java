/*
 * The base for file-oriented handlers built on JsonResponseHandler. It turns off body parsing
 * (parseResponse returns null) and leaves the inherited success and failure callbacks empty, so
 * subclasses report through onPrepare, onComplete and onResponse instead. setClient and setFile
 * record the client and file that cancel acts on.
 */
package com.garvinex.suite.wallpaper.http;

import com.loopj.android.http.AsyncHttpClient;

import java.io.File;

import org.apache.http.Header;

public abstract class FileResponseHandler extends JsonResponseHandler {

    private AsyncHttpClient client;
    private File file;

    public abstract void onPrepare();

    public abstract void onComplete(String filePath, File handlerFile,
            boolean fromCache);

    public abstract void onResponse(String message);

    @Override
    protected Object parseResponse(String responseBody, boolean fromCache) {
        return null;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString, Object respObj) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String errorResponse,
            Object res) {
    }

    public void setClient(AsyncHttpClient client) {
        this.client = client;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Stops every request on the stored client, not only this handler's, interrupting ones already
     * running, then deletes the stored file. Either step is skipped if its setter was never
     * called.
     */
    public void cancel() {
        if (null != client) {
            client.cancelAllRequests(true);
        }
        if (null != file) {
            file.delete();
        }
    }
}
