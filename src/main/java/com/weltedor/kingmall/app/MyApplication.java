/*
 * Sets up state that the whole app shares when the process starts. It stores the context and the
 * screen size in pixels, initialises the utility library, and creates and registers the WeChat API
 * that BaseActivity uses to send pay requests. It also creates the QQ entry point.
 */
package com.weltedor.kingmall.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * The application: keeps the context, the screen size and the WeChat and QQ entry points that the
 * screens share.
 */
public class MyApplication extends Application {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * The static fields are set only in onCreate, so they are null or 0 until the application has
     * been created.
     */
    public static Context mContext;
    public static IWXAPI api;
    public static Tencent qqTencent;
    public static int width;
    public static int height;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        // The API must be registered with the same app id before requests are sent through it;
        // BaseActivity.wxPay sends through this field.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        qqTencent = Tencent.createInstance(QQ_APP_ID, this);
    }
}
