/*
 * Adapts the SDK's IUiListener to a JSON callback. onComplete logs and drops null or key-less
 * results and passes the rest to doComplete, onError shows the error detail in a toast, and
 * onCancel only logs.
 */
package com.weltedor.kingmall.base;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public abstract class JsonUiListener implements IUiListener {

    @Override
    public void onComplete(Object o) {
        if (o == null) {
            LogUtils.e("返回为空", "登录失败");
            return;
        }
        // Assumes the SDK delivers a JSONObject. Any other type throws ClassCastException here,
        // before doComplete.
        JSONObject jsonResponse = (JSONObject) o;
        if (jsonResponse != null && jsonResponse.length() == 0) {
            LogUtils.e("返回为空", "登录失败");
            return;
        }
        LogUtils.e("登录成功");
        doComplete(jsonResponse);
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.showShort("onError: " + uiError.errorDetail);
    }

    @Override
    public void onCancel() {
        LogUtils.e("onCancel: ");
    }

    /**
     * Receives a non-null object with at least one key.
     */
    protected abstract void doComplete(JSONObject jsonObject);

}
