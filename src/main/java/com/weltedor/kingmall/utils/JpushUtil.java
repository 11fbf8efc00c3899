package com.weltedor.kingmall.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Ties this device's push notices to the logged-in user.
 */
public class JpushUtil {

    public static void setTagAndAlias(Context context, String userId) {
        // The second argument is JPush's sequence number for matching the result callback.
        JPushInterface.setAlias(context, 0, userId);
    }
}
