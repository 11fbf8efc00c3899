/*
 * Stand-in for utilcode's LogUtils: writes its arguments to the Android log.
 */
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    /**
     * This stub always logs under a fixed tag, whereas utilcode by default tags with the calling
     * class.
     */
    private static final String TAG = "LogUtils";

    public static void e(Object... contents) {
        Log.e(TAG, Arrays.toString(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, Arrays.toString(contents));
    }
}
