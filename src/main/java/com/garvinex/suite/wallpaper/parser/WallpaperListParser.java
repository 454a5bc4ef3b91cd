/*
 * Turns a JSON response into a MoreDataModel of ordinary wallpapers, or an ErrorModel when
 * "result" is not 1. It mirrors FreeWallpaperParser but needs no Context and stores no gift count.
 * It sets wallpaper type 0, reads no days or start time, and leaves the free type untouched. The
 * method returns null for an empty string, a missing "data" object, or any exception during
 * parsing.
 */
package com.garvinex.suite.wallpaper.parser;

import android.text.TextUtils;

import com.garvinex.suite.wallpaper.model.BaseModel;
import com.garvinex.suite.wallpaper.model.ErrorModel;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WallpaperListParser {
    public static Object parseWallpapers(String responseString) {
        JSONObject jsonObj;
        BaseModel result = null;
        if (!TextUtils.isEmpty(responseString)) {
            try {
                jsonObj = new JSONObject(responseString);
                MoreDataModel moreData = new MoreDataModel();
                // A missing "result" counts as 0 and produces an ErrorModel.
                if (jsonObj.optInt("result") != 1) {
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setReason(jsonObj.optString("reason"));
                    result = errorModel;
                } else {
                    JSONObject data = jsonObj.optJSONObject("data");
                    if (data != null) {
                        List<WallpaperModel> wallpaperList = new LinkedList<WallpaperModel>();
                        JSONArray imgArray = data.optJSONArray("images");

                        // has_next is read as a boolean; a missing key gives false.
                        moreData.setHasNext(data.optBoolean("has_next"));
                        if (imgArray != null) {
                            WallpaperModel wallpaperModel;
                            JSONObject imageObj;
                            for (int i = 0, size = imgArray.length(); i < size; i++) {
                                wallpaperModel = new WallpaperModel();
                                // A non-object entry becomes null, and the next call throws; the
                                // catch then makes the method return null, because the result is
                                // assigned only after the loop.
                                imageObj = imgArray.optJSONObject(i);

                                wallpaperModel.setWallpaperId(imageObj.optLong("id"));
                                // The image URL is base_url followed by image_url. If base_url is
                                // absent, the URL is just image_url.
                                wallpaperModel.setImgUrl(data.optString("base_url")
                                        + imageObj.optString("image_url"));
                                wallpaperModel.setWidth(imageObj.optInt("width"));
                                wallpaperModel.setHeight(imageObj.optInt("height"));
                                wallpaperModel.setPubTime(imageObj.optString("pub_time"));
                                wallpaperModel.setWallpaperType(0);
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
