package com.garvinex.suite.wallpaper.http;

import com.loopj.android.http.BaseJsonHttpResponseHandler;

/**
 * Response handler whose parseResponse turns the body into a model (see the parsers); onSuccess
 * and onFailure get it on the main thread.
 */
public abstract class JsonResponseHandler extends BaseJsonHttpResponseHandler<Object> {

    /** Set when the user gave up waiting (LoadingDialog's back key) and the cached data serves. */
    protected boolean loadFromCache;

    public void setLoadFromCache(boolean loadFromCache) {
        this.loadFromCache = loadFromCache;
    }
}
