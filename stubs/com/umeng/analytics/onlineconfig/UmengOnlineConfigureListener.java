// Stand-in for Umeng analytics (not served with online config): told when the online config is loaded.
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
