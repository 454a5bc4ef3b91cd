package com.garvinex.library.e;

import android.content.Context;

import com.garvinex.library.d.UpdateInfo;
import com.garvinex.library.d.UpdateType;

import org.json.JSONObject;

public class UpdateParser {

    public static UpdateInfo parse(Context context, JSONObject obj) {
        UpdateInfo info = null;
        try {
            info = new UpdateInfo();
            info.apkUrl = obj.optString("apk_url");

            int updateType = obj.optInt("update_type", 2);
            if (updateType == 1)
                info.type = UpdateType.FORCE;
            else if (updateType == 2)
                info.type = UpdateType.IGNORE;
            else
                info.type = UpdateType.NEXT;
            info.apkUrl = obj.optString("apk_url");
            info.description = obj.optString("update_desc");
            info.versionCode = obj.optInt("last_ver_code");
        } catch (Throwable e) {
            e.printStackTrace();
            info = null;
        }
        return info;

    }
}
