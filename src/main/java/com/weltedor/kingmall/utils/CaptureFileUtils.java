/*
 * Builds a camera intent that writes the photo into the file; the result returns to the activity's
 * onActivityResult under requestCode.
 */
package com.weltedor.kingmall.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Opens the camera to take a photo into the given file.
 */
public class CaptureFileUtils {

    public static void startActionCapture(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getUriForFile throws unless the file lies under a path that the provider with this
        // authority is configured to share.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.weltedor.kingmall.myFileProvider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
