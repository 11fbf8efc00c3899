/*
 * Stand-in for utilcode 1.x (com.blankj.utilcode.util; the only served version is AndroidX):
 * holds the application that the other helpers use.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
