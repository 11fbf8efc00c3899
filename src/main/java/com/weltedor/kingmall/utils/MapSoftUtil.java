/*
 * Opens a geo URI so any installed map app can show the place, and shows a toast when no app can.
 */
package com.weltedor.kingmall.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a place to the device's map app for directions.
 */
public class MapSoftUtil {

    public static void goToNaviActivity(Context context, String address, String lat, String lng) {
        // The address is URI-encoded as the query; for example, address "A B" at 31.2, 121.4 gives
        // geo:31.2,121.4?q=A%20B.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + Uri.encode(address)));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(context, "您还未安装地图应用");
        }
    }
}
