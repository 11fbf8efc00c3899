package com.weltedor.kingmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.listener.onNormalRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers the screens share: starting screens, and the chat login.
 */
public class CommonUtil {

    /**
     * Starts a screen. From an activity it starts for a result, so screens that answer with
     * setResult reach the caller's onActivityResult.
     */
    public static void startIntent(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    /**
     * Starts a screen with the int extra "id".
     */
    public static void startIntent(Context context, Class<?> cls, int id) {
        start(context, new Intent(context, cls).putExtra("id", id));
    }

    /**
     * Starts a screen with the int extra "type".
     */
    public static void startIntentType(Context context, Class<?> cls, int type) {
        start(context, new Intent(context, cls).putExtra("type", type));
    }

    private static void start(Context context, Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 0);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Fetches the customer-service chat token of the logged-in user and keeps it.
     */
    public static void loginRY() {
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
            return;
        }
        OkGoUtils.normalRequest(MyUrl.chatToken, null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                if (status == 0) {
                    try {
                        SharedPreferencesHelper.saveRyToken(new JSONObject(data).optString("chatToken"));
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
}
