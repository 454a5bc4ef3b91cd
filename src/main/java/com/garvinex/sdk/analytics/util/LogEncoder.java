package com.garvinex.sdk.analytics.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Metrics are free text; they travel Base64-encoded (UTF-8) so that the server receives them
 * byte for byte.
 */
public class LogEncoder {

    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
