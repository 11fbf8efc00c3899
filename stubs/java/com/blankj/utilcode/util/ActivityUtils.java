/*
 * Stand-in for utilcode's ActivityUtils: starts an activity from the application context.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {

    public static void startActivity(Class<? extends Activity> clz) {
        // This always starts from the application context, while utilcode prefers the top activity
        // when one exists.
        Intent intent = new Intent(Utils.getApp(), clz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
