/*
 * Opens links and store pages with ACTION_VIEW intents flagged as a new task, so a context that is
 * not an activity can start them. Failures to start are caught: openUrl drops them, openInAppStore
 * returns false, and openMarket falls back to openUrl with the Play web page.
 */
package com.garvinex.suite.utils.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BrowserUtils {

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When no app handles the link, startActivity throws and the exception is swallowed,
            // so the caller sees no failure.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the package's page in the given store app. False when that store cannot open it.
     */
    public static boolean openInAppStore(Context context, String packageName, String storePackage) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // Only this store may answer; if it is missing or cannot handle market links,
            // startActivity throws and the method returns false.
            intent.setPackage(storePackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any market app first; without one, the Play web page.
     */
    public static void openMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
