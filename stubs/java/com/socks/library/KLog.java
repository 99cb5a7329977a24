// Stands in for KLog (com.socks.library): log lines onto android.util.Log, JSON text indented.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class KLog {
    private static final String TAG = "KLog";

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void json(String json) {
        json(TAG, json);
    }

    public static void json(String tag, String json) {
        String text = String.valueOf(json);
        try {
            String s = text.trim();
            text = s.startsWith("[") ? new JSONArray(s).toString(4) : new JSONObject(s).toString(4);
        } catch (Exception e) {
            // Not JSON: logged as it is.
        }
        Log.d(tag, text);
    }
}
