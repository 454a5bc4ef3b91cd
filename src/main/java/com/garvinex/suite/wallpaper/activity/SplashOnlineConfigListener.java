/*
 * Relays received online config data to the splash handler as message -101, delayed by 3000 ms;
 * the handler only sets onlineConfigLoaded and does not read the attached JSON.
 */
package com.garvinex.suite.wallpaper.activity;

import android.os.Message;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class SplashOnlineConfigListener implements UmengOnlineConfigureListener {

    final SplashScreenActivity activity;

    SplashOnlineConfigListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataReceived(JSONObject data) {
        Message message = activity.handler.obtainMessage();
        message.what = -101;
        message.obj = data;
        activity.handler.sendMessageDelayed(message, 3000L);
    }

}
