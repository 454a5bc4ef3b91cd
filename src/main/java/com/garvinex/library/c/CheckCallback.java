/*
 * Handles the update-check reply: it parses the JSON into an UpdateInfo, saves the latest version
 * code, description and URL through Prefs, then tells the listener 1 when the installed version
 * code is lower than the server's and 0 otherwise. With force set, FORCE and NEXT updates are
 * always reported, while an IGNORE update is reported only when its version differs from the one
 * stored by IgnoredVersionStore; otherwise the listener hears nothing. A failed request or a null
 * parse gives -1 with no info.
 */
package com.garvinex.library.c;

import android.content.Context;

import com.garvinex.library.a.Prefs;
import com.garvinex.library.d.UpdateInfo;
import com.garvinex.library.d.UpdateType;
import com.garvinex.library.e.UpdateParser;
import com.garvinex.library.f.ApiClient;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

// Result codes: 1 = update available, 0 = up to date, -1 = failed
final class CheckCallback implements Callback {
    final Context context;
    final boolean force;
    final UpdateListener listener;

    CheckCallback(Context context, boolean force, UpdateListener listener) {

        this.context = context;
        this.force = force;
        this.listener = listener;
    }

    public void onUpdateResponse(JSONObject response, Response raw) {
        UpdateInfo info = UpdateParser.parse(context, response);
        if (info != null) {
            // These writes happen before any listener call, so the stored values are current even
            // when the result is 0.
            Prefs.getInstance(context).putInt("last_version", info.versionCode);
            Prefs.getInstance(context).putString("update_desc", info.description);
            Prefs.getInstance(context).putString("update_url", info.apkUrl);
            if (force) {
                if ((info.type == UpdateType.FORCE) || (info.type == UpdateType.NEXT)) {
                    int vc = ApiClient.getVersionCode(this.context);
                    // Example: installed 5 and server 7 gives 1; installed 7 and server 7 gives 0.
                    if (vc < info.versionCode) {
                        if (listener != null)
                            listener.onResult(1, info);
                    } else {
                        if (listener != null)
                            listener.onResult(0, info);
                    }
                    return;
                } else if (info.type == UpdateType.IGNORE) {
                    int vc = ApiClient.getVersionCode(this.context);
                    int ignoredVersionCode = com.garvinex.library.a.IgnoredVersionStore.getInstance(context).getIgnoredVersion();
                    // an ignored version is not reported
                    if (ignoredVersionCode != info.versionCode) {
                        if (vc < info.versionCode) {
                            if (listener != null)
                                listener.onResult(1, info);
                        } else {
                            if (listener != null)
                                listener.onResult(0, info);
                        }
                    }
                }
            } else {
                // Without force the type is not consulted, so an ignored version is still
                // reported.
                int vc = ApiClient.getVersionCode(this.context);
                if (vc < info.versionCode) {
                    if (listener != null)
                        listener.onResult(1, info);
                } else {
                    if (listener != null)
                        listener.onResult(0, info);
                }
            }
        } else {
            if (listener != null)
                listener.onResult(-1, null);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (listener != null)
            listener.onResult(-1, null);
    }

    @Override
    public void success(Object body, Response response) {
        // The body is cast without a check, so the converter for this endpoint must produce a
        // JSONObject.
        onUpdateResponse((JSONObject) body, response);
    }
}
