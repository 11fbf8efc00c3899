/*
 * Launches a chooser for any app that returns images; the result arrives in the activity's
 * onActivityResult under requestCode.
 */
package com.weltedor.kingmall.utils;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the device's picture picker; the pictures come back to onActivityResult.
 */
public class PictureSelectUtils {

    public static void openMultiplePicture(Activity activity, List<LocalMedia> selected, int maxCount, boolean crop, int aspectX, int aspectY, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Multiple selection is asked for only when maxCount is over 1, so 9 allows several
        // pictures and 1 allows just one.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }
}
