/*
 * Null-tolerant emptiness checks for strings, lists and org.json values, plus a prefix test for
 * web addresses.
 */
package com.zenvania.xingshanle.ui.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 判空工具，null都算空
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        // Only zero length counts, so a string of spaces is not empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }

    public static boolean isObjectNotNull(Object obj) {
        return obj != null;
    }

    public static boolean isJSONArrayEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static boolean isJSONObjectEmpty(JSONObject object) {
        return object == null || object.length() == 0;
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
