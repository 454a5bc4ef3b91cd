/*
 * Adds a fixed from_client header to every Retrofit request and, when a context is present, query
 * parameters describing the device and app: an ID from ApiClient, version name and code, SDK
 * level, screen resolution, platform, channel and language.
 */
package com.garvinex.library.f;

import android.content.Context;
import android.os.Build;

import retrofit.RequestInterceptor;
import retrofit.RequestInterceptor.RequestFacade;

final class HeaderInterceptor implements RequestInterceptor {
	final Context context;

	HeaderInterceptor(Context context) {
		this.context = context;
	}

	@Override
	public void intercept(RequestFacade requestFacade) {
		 requestFacade.addHeader("from_client", "NiceAppAndroid");

		// With a null context only the header is sent.
		if (context != null) {
			requestFacade.addQueryParam("openUDID", ApiClient.getOpenUdid(context));
			requestFacade.addQueryParam("appVersion", "" + ApiClient.getVersionName(context));
			requestFacade.addQueryParam("appVersionCode", "" + ApiClient.getVersionCode(context));
			requestFacade.addQueryParam("systemVersion", "" + Build.VERSION.SDK_INT);
			requestFacade.addQueryParam("resolution", ApiClient.getResolution(context));
			requestFacade.addQueryParam("platform", "android");
			requestFacade.addQueryParam("channel", "com.garvinex.upgrade");
			requestFacade.addQueryParam("lang", ApiClient.getLanguage());
		}

	}
}
