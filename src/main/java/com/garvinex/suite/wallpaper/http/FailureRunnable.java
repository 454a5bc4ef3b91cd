/*
 * Reports a generic failure with status 0, no headers or body, and an empty Exception;
 * HttpRequestHelper uses it when offline.
 */
package com.garvinex.suite.wallpaper.http;

final class FailureRunnable implements Runnable {
    final JsonResponseHandler handler;

    FailureRunnable(JsonResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendFailureMessage(0, null, null, new Exception());
    }
}
