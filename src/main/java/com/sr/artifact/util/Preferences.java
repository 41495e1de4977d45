/*
 * Wraps SharedPreferences with static typed getters and setters on one private file named by
 * configFileName. init must run first, because it sets context, which every other method
 * dereferences, and it renames the file to the package name. Writes use commit, while clear uses
 * apply.
 */
package com.sr.artifact.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存储工具
 */
public class Preferences {
    public static Context context;
    /** SharedPreferences文件名，可设置为包名 */
    public static String configFileName = "configFileName";

    public static void init(Context context) {
        // Keeping the application context instead of the passed one stops the static field from
        // holding an Activity alive.
        Preferences.context = context.getApplicationContext();
        // Each method opens the file by this name on every call, so values written under an
        // earlier name are not seen after a rename.
        Preferences.configFileName = context.getPackageName();
    }

    public static void putBoolean(String key, boolean value){
        SharedPreferences sp = context.getSharedPreferences(Preferences.configFileName, Context.MODE_PRIVATE);
        // commit writes to disk synchronously and returns a success flag, which is not checked
        // here.
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue){
        SharedPreferences sp = context.getSharedPreferences(Preferences.configFileName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public static void putString(String key, String value){
        SharedPreferences sp = context.getSharedPreferences(Preferences.configFileName, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue){
        SharedPreferences sp = context.getSharedPreferences(Preferences.configFileName, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static void putFloat(String key, float value){
        SharedPreferences sp = context.getSharedPreferences(Preferences.configFileName, Context.MODE_PRIVATE);
        sp.edit().putFloat(key, value).commit();
    }

    public static float getFloat(String key, float defValue){
        SharedPreferences sp = context.getSharedPreferences(Preferences.configFileName, Context.MODE_PRIVATE);
        return sp.getFloat(key, defValue);
    }

    public static void putInt(String key, int value){
        SharedPreferences sp = context.getSharedPreferences(Preferences.configFileName, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue){
        SharedPreferences sp = context.getSharedPreferences(Preferences.configFileName, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static void putLong(String key, long value){
        SharedPreferences sp = context.getSharedPreferences(Preferences.configFileName, Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue){
        SharedPreferences sp = context.getSharedPreferences(Preferences.configFileName, Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    public static void clear(String key){
        SharedPreferences sp = context.getSharedPreferences(Preferences.configFileName, Context.MODE_PRIVATE);
        // Removes only the given key; apply makes the change visible to reads at once but writes
        // it to disk asynchronously.
        sp.edit().remove(key).apply();
    }
}
