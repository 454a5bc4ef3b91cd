package com.dorlelor.adsdk.c;

import com.a.a.a.n;
import com.a.a.u_2;
import com.a.a.v;
import com.a.a.w;

public class e extends n {

    public e(int method, String url, w listener, v errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected u_2 a(com.a.a.n response) {
        // Bodies longer than 10000 bytes trigger a(false), but they are still parsed.
        if (response.b.length > 10000) {
            a(false);
        }
        // new String(byte[]) decodes with the platform default charset.
        return u_2.a(new String(response.b), com.a.a.a.i.a(response));
    }
}
