/*
 * Runs the caller's callback only after confirming that a needed app is present. When the app is
 * missing, the user gets a short toast and the callback never runs.
 */
package com.weltedor.kingmall.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.weltedor.kingmall.app.MyApplication;

/**
 * Goes on with a payment only when the wallet app it needs is installed.
 */
public class AppUtil {

    public interface AppCheckCallback {
        void callBack();
    }

    public static void checkWchat(Activity activity, AppCheckCallback callback) {
        if (MyApplication.api.isWXAppInstalled()) {
            callback.callBack();
        } else {
            ToastUtils.showShortToast(activity, "您还未安装微信客户端");
        }
    }

    public static void checkAli(Activity activity, AppCheckCallback callback) {
        try {
            // getPackageInfo throws NameNotFoundException when no app with this package name is
            // installed, and that skips the callback.
            activity.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            callback.callBack();
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.showShortToast(activity, "您还未安装支付宝客户端");
        }
    }
}
