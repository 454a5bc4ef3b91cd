/*
 * Opens a tapped lock screen theme: an installed theme app is launched, otherwise its download
 * link is opened, with an analytics event for either choice.
 */
package com.garvinex.suite.wallpaper.daily;

import android.content.Intent;

import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.app.BrowserUtils;
import com.garvinex.suite.wallpaper.adapter.OnItemClickListener;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.model.LockScreenTheme;

import java.util.HashMap;

class ThemeItemClickListener implements OnItemClickListener<LockScreenTheme> {

	final LockScreenThemeFragment owner;

	ThemeItemClickListener(LockScreenThemeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(LockScreenTheme lockScreenThemeModel) {
		HashMap<String, String> hashMap = new HashMap<>();
		// Both analytics events carry the theme's package name.
		hashMap.put("ThemePackage", lockScreenThemeModel.packageName);
		if(AppInfo.isAppInstalled(owner.getAppContext(), lockScreenThemeModel.packageName)){
			Analytics.sendEvent(owner.getAppContext(), "LockerOpenThemeApp", hashMap);
			try {
				Intent intent = AppInfo.getLaunchIntent(owner.getAppContext(), lockScreenThemeModel.packageName);
				if (intent == null) {
					// No launcher entry: open the theme settings of the lock screen app, or its store page
					if (AppInfo.isAppInstalled(owner.getAppContext(), "com.drarivo.suite.lockscreen.international")) {
						intent = new Intent("com.drarivo.suite.lockscreen.international.setting.redirect");
						intent.putExtra("extra_setting_mode", "Theme");
					} else {
						BrowserUtils.openUrl(owner.getAppContext(), "https://play.google.com/store/apps/details?id=com.drarivo.suite.lockscreen.international&referrer=utm_source%3Dzui_wallpaper");
						// Returns early because there is no intent left to start.
						return;
					}
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				owner.startActivity(intent);
			} catch (Throwable e) {
				if (AppInfo.isAppInstalled(owner.getAppContext(), "com.drarivo.suite.lockscreen.international")) {
					owner.startActivity(AppInfo.getLaunchIntent(owner.getAppContext(), "com.drarivo.suite.lockscreen.international"));
				}
			}
		} else {
			// The theme app is missing, so the download URL from the model is opened through
			// BrowserUtils instead.
			Analytics.sendEvent(owner.getAppContext(), "LockerOpenGooglePlayByTheme", hashMap);
			BrowserUtils.openUrl(owner.getAppContext(), lockScreenThemeModel.downloadUrl);
		}
	}
}
