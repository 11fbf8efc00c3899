/*
 * Collects form fields and files into one HttpParams through chained put calls, then hands that
 * same object to a request through getParams.
 */
package com.weltedor.kingmall.utils;

import com.lzy.okgo.model.HttpParams;

import java.io.File;

/**
 * Builds request fields in a chain.
 */
public class HttpParamsUtils {

    private final HttpParams params = new HttpParams();

    /**
     * Each call gives a fresh builder, so fields from one request never reach another.
     */
    public static HttpParamsUtils getInstance() {
        return new HttpParamsUtils();
    }

    public HttpParamsUtils put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public HttpParamsUtils put(String key, int value) {
        params.put(key, value);
        return this;
    }

    public HttpParamsUtils put(String key, File file, String fileName) {
        params.put(key, file, fileName);
        return this;
    }

    public HttpParams getParams() {
        return params;
    }
}
