package com.caldanor.liaoyang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.caldanor.liaoyang.KernelApplication;

/**
 * SharedPreferences helpers. The *ForDefault methods use the app's default file; objects are
 * kept as JSON text under a key in a named file.
 */
public class SPUtil {

    public static final String DEFAULT_FILE = "sp_default";

    private static SharedPreferences sp(String file) {
        return KernelApplication.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void putStringForDefault(String key, String value) {
        sp(DEFAULT_FILE).edit().putString(key, value).apply();
    }

    public static String getStringForDefault(String key) {
        return sp(DEFAULT_FILE).getString(key, "");
    }

    public static void putIntForDefault(String key, int value) {
        sp(DEFAULT_FILE).edit().putInt(key, value).apply();
    }

    public static int getIntForDefault(String key) {
        return sp(DEFAULT_FILE).getInt(key, 0);
    }

    public static void putObject(String key, String file, Object value) {
        sp(file).edit().putString(key, value == null ? null : JSON.toJSONString(value)).apply();
    }

    /**
     * Null when nothing is stored under the key or the stored text does not parse.
     */
    public static <T> T getObject(String key, String file, Class<T> clazz) {
        String json = sp(file).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void clear(String file) {
        sp(file).edit().clear().apply();
    }
}
