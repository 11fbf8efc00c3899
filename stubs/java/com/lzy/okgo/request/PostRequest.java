/*
 * Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest.
 */
package com.lzy.okgo.request;

public class PostRequest<T> extends Request<T> {
    public PostRequest(String url) {
        super("POST", url);
    }
}
