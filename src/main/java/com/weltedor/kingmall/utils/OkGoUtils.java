package com.weltedor.kingmall.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.listener.onNormalRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The app's requests to its server. Paths are relative to ServiceUrl + ServiceMidUrl; the saved
 * token goes along as the form field "token". onSuccess gets the whole body and the body's "code"
 * (0 is success; for any other code the server's "msg" is shown); onError gets transport and HTTP
 * failures.
 */
public class OkGoUtils {

    /**
     * Built once when the class loads; paths are appended to it.
     */
    private static final String BASE_URL = MyUrl.ServiceUrl + MyUrl.ServiceMidUrl;

    public static void normalRequest(String path, HttpParams params, onNormalRequestListener listener) {
        // The fields are sent form-encoded, with the saved token added.
        OkGo.<String>post(BASE_URL + path).params(withToken(params)).execute(new BodyCallback(listener, null));
    }

    /**
     * As normalRequest, with a loading dialog on the given activity until the answer comes.
     */
    public static void progressRequest(String path, Context context, HttpParams params, onNormalRequestListener listener) {
        ProgressDialog dialog = null;
        // Showing a dialog on a non-activity context or a finishing activity fails, so no dialog
        // is shown then. The request still goes out.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // The dialog is not cancelable, so it stays up until onFinish closes it.
            dialog = ProgressDialog.show(context, null, "加载中...", true, false);
        }
        OkGo.<String>post(BASE_URL + path).params(withToken(params)).execute(new BodyCallback(listener, dialog));
    }

    /**
     * A GET of a complete URL. Its answers need not follow the server's envelope, so the status
     * is 0 for any HTTP success and callers read the body themselves.
     */
    public static void normalRequestGet(String url, final onNormalRequestListener listener) {
        // withToken(null) yields params holding only the token, or nothing when no token is saved.
        // For a GET these become query parameters.
        OkGo.<String>get(url).params(withToken(null)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                listener.onSuccess(response.body(), 0);
            }

            @Override
            public void onError(Response<String> response) {
                listener.onError(response);
            }
        });
    }

    /**
     * A POST whose body is the given map as JSON.
     */
    public static void normalRequestJson(String path, Map<String, Object> body, onNormalRequestListener listener) {
        // The map is the whole body, and no token is added to it.
        OkGo.<String>post(BASE_URL + path).upJson(GsonUtils.getGson().toJson(body)).execute(new BodyCallback(listener, null));
    }

    /**
     * Null gives fresh params. Any other params are changed in place. A "token" the caller already
     * put is kept over the saved one. Nothing is added when no token is saved.
     */
    private static HttpParams withToken(HttpParams params) {
        if (params == null) {
            params = new HttpParams();
        }
        String token = SharedPreferencesHelper.getToken();
        // urlParamsMap holds only the string fields, so a file field named "token" is not seen
        // here.
        if (!TextUtils.isEmpty(token) && !params.urlParamsMap.containsKey("token")) {
            params.put("token", token);
        }
        return params;
    }

    private static class BodyCallback extends StringCallback {
        private final onNormalRequestListener listener;
        private final ProgressDialog dialog;

        BodyCallback(onNormalRequestListener listener, ProgressDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public void onSuccess(Response<String> response) {
            // The code stays 0 when the body is not JSON or has no "code". Such bodies reach the
            // listener as code 0.
            int code = 0;
            try {
                JSONObject json = new JSONObject(response.body());
                code = json.optInt("code", 0);
                String msg = json.optString("msg");
                if (code != 0 && !TextUtils.isEmpty(msg)) {
                    // Uses the application context, so the toast can still show after the calling
                    // screen is gone.
                    ToastUtils.showShortToast(MyApplication.mContext, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The listener gets every successful HTTP answer, including non-zero codes, after the
            // toast.
            listener.onSuccess(response.body(), code);
        }

        @Override
        public void onError(Response<String> response) {
            listener.onError(response);
        }

        @Override
        public void onFinish() {
            // onFinish runs after both success and error, so the dialog closes either way. The
            // isShowing check covers a dialog already closed with its activity.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
