/*
 * Wraps Glide loads for image views behind one stateless shared instance. Every loader except
 * loadImage starts from the default-picture options and adds its own crop.
 */
package com.weltedor.kingmall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.weltedor.kingmall.R;

/**
 * Loads pictures into image views, with the default picture while loading and on failure.
 */
public class GlideUtils {

    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    private static RequestOptions placeholder() {
        // The options are built anew on each call, so the transform or crop that one loader adds
        // never carries over to another.
        return new RequestOptions().placeholder(R.mipmap.img_default_wz).error(R.mipmap.img_default_wz);
    }

    /** A URL or a picture resource, cropped to a circle. */
    public void loadCircleImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(placeholder().transform(new CircleCrop())).into(imageView);
    }

    public void loadCornerImage(Context context, String url, int radius, ImageView imageView) {
        // The radius is raised to at least 1, so 0 or a negative value gives 1-pixel corners.
        Glide.with(context).load(url).apply(placeholder().transform(new RoundedCorners(Math.max(radius, 1)))).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView, RequestOptions options) {
        // Only the caller's options apply, so there is no default picture unless they include one.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public void loadNormalImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(placeholder()).into(imageView);
    }

    /** A local file path or a picture resource. */
    public void loadPathImage(Context context, Object model, ImageView imageView) {
        // centerCrop fills the view and cuts off whatever overflows.
        Glide.with(context).load(model).apply(placeholder().centerCrop()).into(imageView);
    }
}
