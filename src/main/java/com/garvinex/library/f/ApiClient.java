/*
 * Helpers for the update server: getRestAdapter builds the adapter with HeaderInterceptor and
 * JsonConverter, and the static getters supply the device values its requests carry. Each getter
 * reads from the package manager, screen utilities or locale on every call; none keeps a value.
 */
package com.garvinex.library.f;

import android.content.Context;
import android.content.pm.PackageManager;

import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.screen.ScreenUtils;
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

    public static int getVersionCode(Context context) {
        return AppInfo.getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        try {
            // The not-found case gives an empty string; otherwise versionName is returned as the
            // package manager reports it.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Empty where the device has no id.
     */
    public static String getOpenUdid(Context context) {
        String id = ScreenUtils.getOpenUdid(context);
        return id != null ? id : "";
    }

    public static String getResolution(Context context) {
        return ScreenUtils.getResolution(context);
    }

    public static String getLanguage() {
        // Only the language code, such as "en", without the country.
        return Locale.getDefault().getLanguage();
    }
}
