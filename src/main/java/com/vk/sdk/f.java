/*
 * Holds an access token's fields and converts them to and from key-value form. The static factory
 * reads them from a map, and the no-argument a() writes them into a joined parameter string. The
 * instance a(Context, String) stores that string in default shared preferences under the given
 * key, and the static b(Context, String) removes it. b() reports expiry from the lifetime in
 * seconds and the creation time in milliseconds.
 */
package com.vk.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

public class f {
private f() {
}

public String a = null;
public int b_3 = 0;
public String c = null;
public String d = null;
public boolean e = false;
public long f = 0;
public String g = null;

/**
 * Returns null for a null or empty map and for any parse failure; for example, a missing or
 * non-numeric expires_in makes parseInt throw, so no token is returned.
 */
public static f a(Map<String, String> tokenData) {
    if (tokenData == null || tokenData.size() == 0) {
        return null;
    }
    f token;

    try {
        token = new f();
        token.a = tokenData.get("access_token");
        token.b_3 = Integer.parseInt(tokenData.get("expires_in"));
        token.c = tokenData.get("user_id");
        token.d = tokenData.get("secret");
        token.g = tokenData.get("email");
        token.e = false;
        // Only the exact string "1" gives true when the key is present.
        if (tokenData.containsKey("https_required"))
            token.e = tokenData.get("https_required").equals("1");
        else {
            // Without a secret, HTTPS is required
            if (token.d == null)
                token.e = true;
        }
        // The creation time is read as milliseconds and falls back to the current time, so a token
        // without it starts its lifetime at parse time.
        if (tokenData.containsKey("created"))
            token.f = Long.parseLong(tokenData.get("created"));
        else
            token.f = System.currentTimeMillis();
    } catch (Exception ignored) {
        return null;
    }
    return token;
}

public static void b(Context context, String KEY) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.remove(KEY);
    editor.apply();
}

/**
 * Secret, https_required and email are written only when set, matching the factory's handling when
 * those keys are absent.
 */
protected String a() {
    com.vk.sdk.api.VKParameters sp = new com.vk.sdk.api.VKParameters();
    sp.put("access_token", a);
    sp.put("expires_in", b_3);
    sp.put("user_id", c);
    sp.put("created", f);
    if (d != null)
        sp.put("secret", d);
    if (e)
        sp.put("https_required", "1");
    if (g != null)
        sp.put("email", g);
    return com.vk.sdk.a.VKStringJoiner.joinParams(sp);
}

/**
 * Save current token for further usage.
 *
 * @param context context to get preferences from
 * @param KEY     token saving key
 */
public void a(Context context, String KEY) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(KEY, a());
    editor.apply();
}

/**
 * A lifetime of zero or less never expires. Example: b_3 = 3600 and f = 1,000,000 give 4,600,000,
 * so the token counts as expired once the current time passes that value.
 */
public boolean b() {
    if (b_3 <= 0)
        return false;
    return b_3 * 1000L + f < System.currentTimeMillis();
}
}
