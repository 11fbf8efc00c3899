/*
 * Checks each permission in turn. At the first one not granted, it asks the system for the whole
 * list at once. It calls passPermissions only when every permission is already granted, which
 * includes the case of an empty list.
 */
package com.weltedor.kingmall.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Goes on when the permissions are granted; otherwise asks for them.
 */
public class PermissionsUtils {

    public interface IPermissionsResult {
        void passPermissions();

        void refusePermissions();
    }

    /**
     * The class keeps no state, so one shared instance serves every caller.
     */
    private static final PermissionsUtils INSTANCE = new PermissionsUtils();

    public static PermissionsUtils getInstance() {
        return INSTANCE;
    }

    public void checkPermissions(Activity activity, IPermissionsResult result, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The user's answer goes to the activity's onRequestPermissionsResult under
                // request code 100, not to result.
                ActivityCompat.requestPermissions(activity, permissions, 100);
                return;
            }
        }
        result.passPermissions();
    }
}
