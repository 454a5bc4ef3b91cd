/*
 * Wraps one SharedPreferences file, opened through the app's own package context in multi-process
 * mode, and writes each value with a synchronous commit so it is on disk when put returns.
 */
package com.garvinex.library.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class Prefs {

    private static Prefs instance = null;
    private final String prefsName = "garvinex_upgrade.prefs";
    private SharedPreferences prefs = null;

    protected Prefs(Context context) {
        try {
            // If the package context cannot be created, the trace is printed and prefs stays null.
            prefs = context.createPackageContext(context.getPackageName(), Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences(prefsName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static Prefs getInstance(Context context){
        if (instance==null)
            instance=new Prefs(context);
        return instance;
    }
    /**
     * Unlike getInstance, create always builds a fresh Prefs, reopening the file, and makes it the
     * shared instance.
     */
    public static Prefs create(Context context){
        instance=new Prefs(context);
        return instance;
    }

    public void putInt(String key, int value){
        SharedPreferences.Editor editor=prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putString(String key, String value){
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public int getInt(String key, int defaultValue){
        return prefs.getInt(key, defaultValue);
    }
}
