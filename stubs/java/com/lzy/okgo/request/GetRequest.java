/*
 * Stand-in for OkGo 3's com.lzy.okgo.request.GetRequest.
 */
package com.lzy.okgo.request;

public class GetRequest<T> extends Request<T> {
    public GetRequest(String url) {
        super("GET", url);
    }
}
