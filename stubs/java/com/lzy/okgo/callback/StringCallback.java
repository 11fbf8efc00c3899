/*
 * Stand-in for OkGo 3's com.lzy.okgo.callback.StringCallback: receives a request's outcome on the
 * main thread, the body read as text.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }
}
