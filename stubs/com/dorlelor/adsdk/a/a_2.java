// Stand-in for the PingStart ad SDK (obfuscated name a.a_2, a loaded ad; proprietary, not served): a()
// title, b() description, c() icon address, d() rating. A click opens nothing here (there is no ad
// server to resolve its link) and reports itself handled on the main thread.
package com.dorlelor.adsdk.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private final String title;
    private final String description;
    private final String iconUrl;
    private final String rating;

    public a_2(String title, String description, String iconUrl, String rating) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.rating = rating;
    }

    public String a() {
        return title;
    }

    public String b() {
        return description;
    }

    public String c() {
        return iconUrl;
    }

    public String d() {
        return rating;
    }

    public void a(Context context, final com.dorlelor.adsdk.a_2 listener) {
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
