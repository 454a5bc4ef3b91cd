package com.garvinex.library.f;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.garvinex.suite.wallpaper.international.R;

import java.util.Locale;

import retrofit.RestAdapter;

/**
 * The update server's RestAdapter and the device values HeaderInterceptor sends with each request.
 */
public class ApiClient {

    /**
     * The address is the setting garvinex_upgrade_sdk_server_url; answers are read as JSONObject.
     */
    public static RestAdapter getRestAdapter(Context context) {
        return new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.garvinex_upgrade_sdk_server_url))
                .setRequestInterceptor(new HeaderInterceptor(context))
                .setConverter(new JsonConverter())
                .build();
    }

    /**
     * 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device's ANDROID_ID; empty where the device has none.
     */
    public static String getOpenUdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * Width x height in pixels, for example "1080x1920".
     */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
