/*
 * Side the current drag has pulled past; NONE after each release.
 */
package com.garvinex.suite.wallpaper.view.custom;

/**
 * 内容滑动相关
 */
public enum PullDirection {
    FOOTER, HEADER, NONE;
}
