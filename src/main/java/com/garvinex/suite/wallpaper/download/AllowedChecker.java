/*
 * Contract asked for one yes-or-no answer about whether something is currently allowed.
 */
package com.garvinex.suite.wallpaper.download;

public interface AllowedChecker {
    boolean isAllowed();
}
