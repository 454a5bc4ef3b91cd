/*
 * Callback that ignores both failure and response, used by HttpUtil.get for requests whose result
 * is never read.
 */
package com.garvinex.sdk.adscore.http;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

final class EmptyCallback implements Callback {
    @Override
    public void onFailure(Request request, IOException e) {

    }

    @Override
    public void onResponse(Response response) {

    }
}
