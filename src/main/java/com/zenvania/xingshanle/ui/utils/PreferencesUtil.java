/*
 * Stores and reads key-value pairs in private SharedPreferences files, booleans as booleans and
 * everything else as strings. Overloads without a file name use one fixed default file, and all
 * writes go through apply, so they return before the data reaches disk.
 */
package com.zenvania.xingshanle.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取，不带文件名的方法用默认文件
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "xingshanle";

    private static SharedPreferences sp(Context ctx, String fileName) {
        return ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void put(Context ctx, String key, Object value) {
        SharedPreferences.Editor editor = sp(ctx, FILE_NAME).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Non-boolean values are saved by their text, so an Integer 5 is read back as the
            // string "5".
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(Context ctx, String key, Object defValue) {
        return get(ctx, FILE_NAME, key, defValue);
    }

    /**
     * 保存value，返回保存之前的值（没有时为""）
     */
    public static String put(Context ctx, String fileName, String key, String value) {
        SharedPreferences sp = sp(ctx, fileName);
        String old = sp.getString(key, "");
        sp.edit().putString(key, value).apply();
        return old;
    }

    public static Object get(Context ctx, String fileName, String key, Object defValue) {
        SharedPreferences sp = sp(ctx, fileName);
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        // defValue must be a Boolean, a String or null; any other type fails this cast.
        return sp.getString(key, (String) defValue);
    }

    public static void clear(Context ctx) {
        sp(ctx, FILE_NAME).edit().clear().apply();
    }
}
