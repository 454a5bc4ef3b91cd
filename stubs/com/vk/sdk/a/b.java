// Stand-in for a missing piece of the VK SDK (obfuscated name a.b, the string joiner): joins
// parameters as key=value pairs separated by '&', the form a saved token is kept in.
package com.vk.sdk.a;

import java.util.Map;

public final class b {
    public static String a(Map<String, ?> params) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return joined.toString();
    }
}
