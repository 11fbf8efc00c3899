package com.weltedor.kingmall.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for reading the server's answers and writing request bodies.
 */
public class GsonUtils {

    /**
     * Gson instances are thread-safe, so one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
