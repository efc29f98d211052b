/*
 * Thin wrapper over one private preferences file of the app, holding strings, booleans and ints.
 * Writes use apply, so they return at once and reach disk later. Reads in the same process already
 * see the new value.
 */
package com.my.meiyouapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // Takes the application context, so the wrapper never keeps a reference to an Activity
        // passed in.
        sp = context.getApplicationContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    //SharedPreferences 由系统按名字缓存，每次包一层即可
    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void remove(String... keys) {
        // Every key is removed in one editor and applied together; calling with no keys changes
        // nothing.
        SharedPreferences.Editor editor = sp.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
