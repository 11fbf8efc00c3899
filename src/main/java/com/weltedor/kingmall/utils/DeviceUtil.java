/*
 * Sends a verification text in up to two steps: a stored machine captcha is reused, otherwise one
 * is fetched and saved first, and then the code request carries it. The callback runs only when
 * the code request reports status 0. Errors, a nonzero status or a malformed captcha answer all
 * end silently.
 */
package com.weltedor.kingmall.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.listener.onNormalRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to text a verification code. The server first hands this device a machine
 * captcha, which every later code request carries.
 */
public class DeviceUtil {

    public interface DeviceCodeCallBack {
        void callBack(String msg);
    }

    /**
     * @param type what the code is for: "1" register, "2" change phone, "3" bind phone,
     *             "4" recover the pay password
     */
    public static void sendSmsCode(final Activity activity, final String phone, final String type, final DeviceCodeCallBack callBack) {
        // With a captcha already stored, the fetch is skipped and only one request goes out.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getMachCaptcha())) {
            requestCode(activity, phone, type, callBack);
            return;
        }
        OkGoUtils.normalRequest(MyUrl.getMachCaptcha, null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                if (status == 0) {
                    try {
                        // getString throws when machCaptcha is absent, so nothing is saved and no
                        // code is requested.
                        SharedPreferencesHelper.saveMachCaptcha(new JSONObject(data).getString("machCaptcha"));
                        requestCode(activity, phone, type, callBack);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * The captcha is read back from storage rather than passed in, so both paths send whatever
     * sendSmsCode just saved or found.
     */
    private static void requestCode(final Activity activity, String phone, String type, final DeviceCodeCallBack callBack) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("type", type);
        params.put("machCaptcha", SharedPreferencesHelper.getMachCaptcha());
        OkGoUtils.progressRequest(MyUrl.sendSmsCode, activity, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                if (status == 0) {
                    ToastUtils.showShortToast(activity, "验证码已发送");
                    // The callback receives the raw data string of the answer.
                    callBack.callBack(data);
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }
}
