/*
 * Reports whether Wi-Fi is available through NetworkUtils, logging any exception and returning
 * false in that case.
 */
package com.garvinex.suite.utils.net;

import android.content.Context;
import android.util.Log;

public class NetworkHelper {
	public static boolean isWifiDataEnabled(Context context) {
		boolean result = false;
		try {
			result = NetworkUtils.isWifiAvailable(context);
		} catch (Exception e) {
			Log.e("httpUtils.isWifiDataEnable()", String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
		return result;
	}
}
