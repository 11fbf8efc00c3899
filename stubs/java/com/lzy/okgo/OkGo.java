/*
 * Stand-in for OkGo 3's entry point com.lzy.okgo.OkGo: builds GET and POST requests (see
 * com.lzy.okgo.request.Request for the transport and the mall.server setting).
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
