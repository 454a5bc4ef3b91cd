// Stand-in for a missing piece of the VK SDK: the string joiner. It joins
// parameters as key=value pairs separated by '&', the form a saved token is kept in.
package com.vk.sdk.a;

import java.util.Map;

public final class VKStringJoiner {
    public static String joinParams(Map<String, ?> params) {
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
