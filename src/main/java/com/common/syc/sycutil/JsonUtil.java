/*
 * Static helpers over one shared plain Gson, which has default settings and no registered
 * factories.
 */
package com.common.syc.sycutil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson 封装
 */
public class JsonUtil {

    /**
     * A plain instance; the LOGIN_REPLY factory is not registered here.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * JSON 对象转为 key/value 都是字符串的 Map（数字、布尔值按原文转成字符串）
     */
    public static Map<String, String> parseMap(String json) {
        // Numbers and booleans come back as their text, but a nested object or array as a value
        // throws JsonSyntaxException because it cannot become a String.
        return GSON.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
