/*
 * Turns JSON text into objects with one shared Gson instance, and escapes text for use inside a
 * JSON string.
 */
package com.talnemex.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * JSON to beans, with Gson.
 */
public class JSONUtils {

    private static Gson gson = new Gson();

    /**
     * 解析对象；"null"或""（如还没有店铺时的data）返回null
     */
    public static <T> T parseJSON(String json, Class<T> clazz) {
        if (json == null || json.equals("") || json.equals("null")) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    /**
     * 解析列表，type由TypeToken给出，如 new TypeToken&lt;ArrayList&lt;X&gt;&gt;(){}.getType()
     */
    public static Object parseJSONArray(String json, Type type) {
        // Returns Object, so callers cast it to the type they passed.
        return gson.fromJson(json, type);
    }

    /**
     * 文本转义后可放进JSON字符串的引号之间
     */
    public static String jsonText(String text) {
        String quoted = JSONObject.quote(text);
        // quote adds surrounding quotes, which are cut off here, so a"b becomes a\"b.
        return quoted.substring(1, quoted.length() - 1);
    }
}
