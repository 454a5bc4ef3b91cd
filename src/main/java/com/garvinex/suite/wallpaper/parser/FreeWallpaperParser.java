/*
 * Turns a JSON response into a MoreDataModel of free wallpapers, or an ErrorModel when "result" is
 * not 1. It also stores the server's gift count in AppSettings as a side effect. Each entry of
 * data.images becomes a WallpaperModel with type 1 and a free type chosen by isChargeable. The
 * method returns null for an empty string, a missing "data" object, or any exception during
 * parsing.
 */
package com.garvinex.suite.wallpaper.parser;

import android.content.Context;
import android.text.TextUtils;

import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.model.BaseModel;
import com.garvinex.suite.wallpaper.model.ErrorModel;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FreeWallpaperParser {
    public static Object parseFreeWallpapers(Context context, String responseString,
            boolean isChargeable) {
        JSONObject jsonObj;
        BaseModel result = null;
        // A null or empty response skips parsing, and the method returns null rather than an
        // ErrorModel.
        if (!TextUtils.isEmpty(responseString)) {
            try {
                jsonObj = new JSONObject(responseString);
                MoreDataModel moreData = new MoreDataModel();
                // A missing "result" reads as 0 and so yields an ErrorModel; a missing "reason"
                // gives an empty string.
                if (jsonObj.optInt("result") != 1) {
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setReason(jsonObj.optString("reason"));
                    result = errorModel;
                } else {
                    JSONObject data = jsonObj.optJSONObject("data");
                    // A success response without a "data" object leaves the result null.
                    if (data != null) {
                        List<WallpaperModel> wallpaperList = new LinkedList<WallpaperModel>();
                        JSONArray imgArray = data.optJSONArray("images");
                        // 免费壁纸 gift 数量
                        moreData.setHasNext(data.optBoolean("has_next"));
                        // The gift count is saved before the images are read, so it persists even
                        // if a later entry makes the parse fail and return null.
                        AppSettings.getInstance(context).setGiftsCount(data.optInt("gifts"));
                        if (imgArray != null) {
                            WallpaperModel wallpaperModel;
                            JSONObject imageObj;
                            for (int i = 0, size = imgArray.length(); i < size; i++) {
                                wallpaperModel = new WallpaperModel();
                                // A non-object entry comes back as null, and the next call throws.
                                // The catch below then returns null for the whole response,
                                // because the result is only assigned after the loop.
                                imageObj = imgArray.optJSONObject(i);
                                wallpaperModel.setWallpaperId(imageObj.optLong("id"));
                                wallpaperModel.setImgUrl(data.optString("base_url")
                                        + imageObj.optString("image_url"));
                                wallpaperModel.setWidth(imageObj.optInt("width"));
                                wallpaperModel.setHeight(imageObj.optInt("height"));
                                wallpaperModel.setPubTime(imageObj.optString("pub_time"));
                                wallpaperModel.setDays(imageObj.optInt("days"));
                                wallpaperModel.setStartTime(imageObj.optString("start_time"));
                                wallpaperModel.setWallpaperType(1);
                                // isChargeable true marks each wallpaper FREE, and false marks it
                                // NONE.
                                if (isChargeable) {
                                    wallpaperModel.mFreeType = WallpaperModel.FreeType.FREE;
                                } else {
                                    wallpaperModel.mFreeType = WallpaperModel.FreeType.NONE;
                                }
                                wallpaperList.add(wallpaperModel);
                            }
                        }
                        moreData.setWallpaperList(wallpaperList);
                        result = moreData;
                    }

                }

            } catch (Exception ex) {
            }
        }

        return result;
    }
}
