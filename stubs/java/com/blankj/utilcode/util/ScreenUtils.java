/*
 * Stand-in for utilcode's ScreenUtils.
 */
package com.blankj.utilcode.util;

public final class ScreenUtils {

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
