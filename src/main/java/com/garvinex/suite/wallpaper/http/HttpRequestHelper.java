/*
 * Builds the common query parameters sent with requests and issues GET calls through an
 * AsyncHttpClient. buildParams adds device, app, locale and time fields to the caller's map and
 * wraps it in RequestParams. sendRequest logs the full URL, then either sends the request with an
 * extra header or, when offline, fakes a start and a delayed failure on the same handler.
 */
package com.garvinex.suite.wallpaper.http;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.utils.log.LogUtil;
import com.garvinex.suite.utils.net.NetworkUtils;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpRequestHelper {
    /**
     * Bound to the main looper, so the offline failure callback runs on the main thread whichever
     * thread sent the request.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int getTimezoneOffsetHours() {
        // Integer division truncates toward zero and the raw offset ignores daylight saving. For
        // example, UTC+5:30 gives 19800000 ms, which becomes 330000, then 330, then 5. UTC-3:30
        // gives -3.
        return TimeZone.getDefault().getRawOffset() / 60 / 1000 / 60;
    }

    protected static RequestParams buildParams(Context context,
            Map<String, String> paramMap) {

        // These puts write into the caller's map itself and overwrite any entry the caller already
        // set under the same keys.
        paramMap.put("openUDID", ScreenUtils.getOpenUdid(context));

        if(ScreenUtils.isTablet(context)) {
        	paramMap.put("platform","androidpad");
        } else {
        	paramMap.put("platform","android");
        }
        
        paramMap.put("imsi", ScreenUtils.getImsi(context));
        paramMap.put("appVersion", "" + AppInfo.getVersionCode(context));
        paramMap.put("systemVersion", "" + Build.VERSION.SDK_INT);
        paramMap.put("resolution", ScreenUtils.getResolution(context));
        paramMap.put("channel", "wallpaper_i18n");
        paramMap.put("lang", Locale.getDefault().getLanguage());
        paramMap.put("packageName", AppInfo.getPackageName(context));
        paramMap.put("timestamp", "" + System.currentTimeMillis());
        paramMap.put("tz", "" + getTimezoneOffsetHours());
        paramMap.put("country_code", Locale.getDefault().getCountry());


        // The operator is added only if the lookup succeeds; on any exception the "op" key is
        // simply left out.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String op = tm.getSimOperator();
            paramMap.put("op", op);
        	
        } catch(Exception ex) {}

        return new RequestParams(paramMap);
    }

    protected static void sendRequest(Context context, String url,
            AsyncHttpClient client, RequestParams params,
            JsonResponseHandler handler) {
    	
        LogUtil.logInfoWithTag("", "REQUEST_URL="+url+"?"+params.toString());

        if (NetworkUtils.isNetworkAvailable(context)) {
            client.addHeader("from_client", "Wallpaper_i18n");
            client.get(context, url, params, handler);
        } else {
        	// No network: report a failure shortly after the start callback
        	handler.onStart();
        	// The 500 ms delay lets the start callback run before the failure arrives; the failure
        	// is sent with status 0 and an empty Exception.
        	mainHandler.postDelayed(new FailureRunnable(handler), 500);
        }
    }

}
