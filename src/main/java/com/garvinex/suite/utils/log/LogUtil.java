/*
 * Sends messages to the Android log, but only while enabled is true and currentLevel is at or
 * below the level of the call; logInfo and logError use the tag "LogUtil", the WithTag variants
 * the caller's tag.
 */
package com.garvinex.suite.utils.log;

import android.util.Log;

public class LogUtil {

	public static int levelVerbose = 1;
	public static int levelDebug = 2;
	public static int levelInfo = 3;
	public static int levelWarn = 4;
	public static int levelError = 5;

	private static int currentLevel = levelVerbose;
	private static boolean enabled = false;
	
	public static void logDebugWithTag(String tag, String msg) {
		// Concatenating with an empty string turns a null msg into the text "null" before it
		// reaches Log.
		if(isEnabled() && currentLevel <= levelDebug) Log.d(tag, ""+msg);
	}

	public static void logInfo(String msg) {
		if(isEnabled() && currentLevel <= levelInfo ) Log.i("LogUtil", ""+msg);
	}

	public static void logInfoWithTag(String tag, String msg) {
		if(isEnabled() && currentLevel <= levelInfo) Log.i(tag, ""+msg);
	}

	public static boolean isEnabled() {
		return enabled;
	}
	
	public static void logError(String msg) {
		if(isEnabled() && currentLevel <= levelError) Log.e("LogUtil", ""+msg);
	}
}
