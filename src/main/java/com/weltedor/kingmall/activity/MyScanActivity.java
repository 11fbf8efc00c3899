/*
 * Shows the camera preview on a surface, tries to decode a code from each preview frame, and
 * returns the first text found. The surface callbacks and the activity's resume and pause share
 * camera and holder. The camera opens once a surface exists and the screen is shown, and is
 * released on pause so it can open again on resume.
 */
package com.weltedor.kingmall.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;

import java.io.IOException;

/**
 * Scans a QR code with the camera; the text goes back as "result_string" with "result_type" 1.
 */
public class MyScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final int RESULT_SUCCESS = 1;

    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * Set while the preview surface exists; onResume restarts the camera only when it is non-null.
     */
    private SurfaceHolder holder;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_my_scan;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((SurfaceView) findViewById(R.id.sv_preview)).getHolder().addCallback(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (holder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The frame callback is cleared before release so no frame reaches a released camera;
        // camera is nulled so startPreview opens it anew.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        // Stops a second open when both surfaceCreated and onResume call in.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // Turns the shown preview for a portrait screen; the frame bytes handed to
            // onPreviewFrame stay in the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            showShortToast("无法打开相机");
        }
    }

    /** Decodes each preview frame (its grey plane) until a code is found. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The first width×height bytes of a preview frame are its luminance plane, which is
            // all the decoder reads, cropped to the full frame.
            String text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            setResult(RESULT_OK, new Intent().putExtra("result_type", RESULT_SUCCESS).putExtra("result_string", text));
            finish();
        } catch (NotFoundException e) {
            // No code in this frame, so the reader's state is reset before the next frame.
            reader.reset();
        }
    }
}
