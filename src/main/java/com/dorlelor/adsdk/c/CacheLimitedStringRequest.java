/*
 * A Volley string request that decodes the whole response body with the platform default charset
 * and returns it with cache headers parsed from the response. Caching is switched off for large
 * bodies.
 */
package com.dorlelor.adsdk.c;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

public class CacheLimitedStringRequest extends StringRequest {

    public CacheLimitedStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Bodies longer than 10000 bytes are not cached, but they are still parsed.
        if (response.data.length > 10000) {
            // Example: a 12000-byte body is returned but not cached, while one of exactly 10000
            // bytes is still cached.
            setShouldCache(false);
        }
        return Response.success(new String(response.data), HttpHeaderParser.parseCacheHeaders(response));
    }
}
