/*
 * Adapts the banner's image loader to GlideUtils, so banner pictures get the default picture too.
 */
package com.weltedor.kingmall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Shows a banner's pictures through Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null path becomes the text null.
        GlideUtils.getInstance().loadNormalImage(context, String.valueOf(path), imageView);
    }
}
