/*
 * Share targets and actions; ShareAdapter's list shows only WALLPAPER, DOWNLOAD, LOCKER and OTHER.
 */
package com.garvinex.suite.wallpaper.adapter;

public enum ShareType {
    DOWNLOAD, Wechat, WechatMoments, SINA, QQ, QZONE, EVERNOTE, OTHER, PREVIEW, NICE, ShareTag, LOCKER, WALLPAPER
}
