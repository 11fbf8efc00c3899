/*
 * Plain stand-in for IDCardCamera 1.0's CameraActivity (com.wildma.idcardcamera; a camera device,
 * not served here): it takes no photo and returns at once without a picture.
 */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CameraActivity extends Activity {

    public static final int REQUEST_CODE = 0x11;
    public static final int RESULT_CODE = 0x12;

    public static void toCameraActivity(Activity activity, int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class).putExtra("take_type", type), REQUEST_CODE);
    }

    public static String getImagePath(Intent data) {
        return data == null ? "" : data.getStringExtra("image_path");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Answers RESULT_CANCELED, never the library's RESULT_CODE with a photo.
        setResult(RESULT_CANCELED);
        finish();
    }
}
