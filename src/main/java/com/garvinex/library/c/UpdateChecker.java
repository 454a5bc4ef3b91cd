/*
 * Starts an asynchronous update check: builds UpdateApi from ApiClient's Retrofit adapter and
 * sends the app's package name, with CheckCallback delivering the result to the listener.
 */
package com.garvinex.library.c;

import android.content.Context;

import com.garvinex.library.f.ApiClient;
import com.garvinex.library.f.UpdateApi;

public class UpdateChecker {

    public static void check(Context context, boolean force, UpdateListener listener) {
        UpdateApi api = ApiClient.getRestAdapter(context).create(UpdateApi.class);
        String packageName = context.getPackageName();
        api.checkUpdate(packageName, new CheckCallback(context, force, listener));
    }
}
