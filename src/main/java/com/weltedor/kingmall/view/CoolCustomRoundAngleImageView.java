/*
 * Clips the canvas to a rounded rectangle before the image is drawn, so the picture's corners are
 * cut.
 */
package com.weltedor.kingmall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view with rounded corners.
 */
public class CoolCustomRoundAngleImageView extends AppCompatImageView {

    private final Path path = new Path();

    public CoolCustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CoolCustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 8dp, recomputed from density on each draw; at density 3 it is 24px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        // The path is reset so each draw uses only the view's current size.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
