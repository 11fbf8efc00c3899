/*
 * String request result: onError with the raw response, or onSuccess with the data and a status
 * code.
 */
package com.weltedor.kingmall.listener;

import com.lzy.okgo.model.Response;

public interface onNormalRequestListener {
    void onError(Response<String> response);
    void onSuccess(String data, int status);
}
