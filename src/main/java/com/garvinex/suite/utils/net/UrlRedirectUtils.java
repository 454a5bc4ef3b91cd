package com.garvinex.suite.utils.net;

import android.net.http.AndroidHttpClient;
import android.text.TextUtils;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class UrlRedirectUtils {

    private static final int MAX_REDIRECTS = 20;

    /**
     * Matches by substring anywhere in the url, so either marker counts wherever it appears. A
     * null or empty url gives false.
     */
    public static boolean isMarketUrl(String url) {
        boolean isMarketUrl = false;

        if (!TextUtils.isEmpty(url)) {

            if (url.contains("play.google.com/store/apps/details")) {
                isMarketUrl = true;
            } else if (url.contains("market://details")) {
                isMarketUrl = true;
            }

        }

        return isMarketUrl;
    }

    /**
     * Follows "Location" headers and returns the last one found, or an empty
     * string when there is none. Market URLs are returned unchanged, and a chain stops at the
     * first market URL. A chain longer than MAX_REDIRECTS, such as a loop, gives null.
     */
    public static String resolveRedirect(String url) {
        AndroidHttpClient client = null;
        try {
            String resolvedUrl = "";

            if (TextUtils.isEmpty(url)) {
                return resolvedUrl;
            }

            if (isMarketUrl(url)) {
                return url;
            }

            // Market URLs and empty input return before any request is made.
            client = AndroidHttpClient.newInstance("User-Agent");
            HttpResponse httpResponse = client.execute(new HttpGet(url));
            Header[] headers = httpResponse.getHeaders("Location");

            // Only the first Location header of each response is followed. Each hop closes the
            // previous client before opening a new one; the last one is closed in finally.
            int hops = 0;
            while (headers != null && headers.length > 0) {
                if (++hops > MAX_REDIRECTS) {
                    return null;
                }
                resolvedUrl = headers[0].getValue();
                if (isMarketUrl(resolvedUrl)) {
                    break;
                }
                client.close();
                client = AndroidHttpClient.newInstance("User-Agent");
                httpResponse = client.execute(new HttpGet(resolvedUrl));
                headers = httpResponse.getHeaders("Location");
            }

            return resolvedUrl;

        } catch (Throwable e) {
            // Any failure, including network errors, yields null. Callers can tell this apart from
            // the empty-string results.
            return null;
        } finally {
            if (client != null) {
                client.close();
            }
        }
    }
}
