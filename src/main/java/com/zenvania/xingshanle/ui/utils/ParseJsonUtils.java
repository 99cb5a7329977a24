/*
 * Turns a JSON string into an object of the given class through one shared Gson instance, yielding
 * null on malformed input.
 */
package com.zenvania.xingshanle.ui.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ParseJsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * 解析不了时返回null
     */
    public static <T> T getBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
