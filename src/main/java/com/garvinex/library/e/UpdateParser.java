/*
 * Turns the server's JSON reply into an UpdateInfo using opt getters, so missing keys give empty
 * strings, zero or the stated default instead of exceptions.
 */
package com.garvinex.library.e;

import android.content.Context;

import com.garvinex.library.d.UpdateInfo;
import com.garvinex.library.d.UpdateType;

import org.json.JSONObject;

public class UpdateParser {

    public static UpdateInfo parse(Context context, JSONObject json) {
        UpdateInfo info = null;
        try {
            info = new UpdateInfo();
            info.apkUrl = json.optString("apk_url");

            // A missing update_type defaults to 2 and so means IGNORE; 1 gives FORCE and 3 gives
            // NEXT.
            int updateType = json.optInt("update_type", 2);
            if (updateType == 1)
                info.type = UpdateType.FORCE;
            else if (updateType == 2)
                info.type = UpdateType.IGNORE;
            else
                info.type = UpdateType.NEXT;
            info.apkUrl = json.optString("apk_url");
            info.description = json.optString("update_desc");
            info.versionCode = json.optInt("last_ver_code");
        } catch (Throwable e) {
            e.printStackTrace();
            // A null json throws inside the try, so parse returns null, which CheckCallback
            // reports as -1.
            info = null;
        }
        return info;

    }
}
