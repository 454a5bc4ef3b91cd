/*
 * Turns a JSON response into a MoreDataModel listing lock-screen themes, or an ErrorModel when
 * "result" is not 1. Each entry of data.themes becomes a LockScreenTheme with a store link built
 * from its package name. Its free type depends on whether that package is already installed. The
 * method returns null for an empty string, a missing "data" object, or any exception while
 * parsing.
 */
package com.garvinex.suite.wallpaper.parser;

import android.content.Context;
import android.text.TextUtils;

import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.wallpaper.model.BaseModel;
import com.garvinex.suite.wallpaper.model.ErrorModel;
import com.garvinex.suite.wallpaper.model.LockScreenTheme;
import com.garvinex.suite.wallpaper.model.MoreDataModel;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreDataParser {
    public static Object parseMoreData(Context context, String responseString) {
        JSONObject jsonObj;
        BaseModel result = null;

        if (!TextUtils.isEmpty(responseString)) {
            try {
                jsonObj = new JSONObject(responseString);
                MoreDataModel moreData = new MoreDataModel();
                // A missing "result" reads as 0 and becomes an ErrorModel whose reason defaults to
                // an empty string.
                if (jsonObj.optInt("result") != 1) {
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setReason(jsonObj.optString("reason"));
                    result = errorModel;
                } else {
                    JSONObject data = jsonObj.optJSONObject("data");
                    if (data != null) {
                        // has_next is read as a number here, not as a boolean as in the wallpaper
                        // parsers. Any non-zero value such as 1 or 2 gives true, and a missing key
                        // gives false.
                        moreData.hasNext = data.optInt("has_next", 0) != 0 ? true : false;

                        List<LockScreenTheme> lockScreenThemeList = new LinkedList<LockScreenTheme>();
                        JSONArray themesArray = data.optJSONArray("themes");
                        if (themesArray != null) {
                            JSONObject themeObj = null;
                            for (int i = 0, size = themesArray.length(); i < size; i++) {
                                // A non-object entry yields null, so the following optString
                                // throws and the whole parse returns null.
                                themeObj = themesArray.optJSONObject(i);
                                LockScreenTheme lockScreenTheme = new LockScreenTheme();
                                lockScreenTheme.themeId = -1;
                                lockScreenTheme.themeName = themeObj.optString("name");
                                lockScreenTheme.packageName = themeObj.optString("package_name");
                                lockScreenTheme.imageResName = themeObj.optString("sample_image");
                                // The package name is appended without escaping, so the link is
                                // only as well formed as the server's value.
                                lockScreenTheme.downloadUrl = "https://play.google.com/store/apps/details?id="
                                        + lockScreenTheme.packageName
                                        + "&referrer=utm_source%3Dsample_wallpaper";
                                // Installation is checked for each theme: an installed package
                                // gets NONE, and any other gets FREE.
                                lockScreenTheme.freeType = AppInfo.isAppInstalled(context, lockScreenTheme.packageName) ? LockScreenTheme.FreeType.NONE
                                        : LockScreenTheme.FreeType.FREE;
                                lockScreenThemeList.add(lockScreenTheme);
                            }
                        }

                        moreData.mLockScreenThemeList = lockScreenThemeList;
                        result = moreData;
                    }
                }

            } catch (Exception ex) {

            }
        }

        return result;
    }
}
