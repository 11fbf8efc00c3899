/*
 * Base for RecyclerView item decorations that share a horizontal gap, a vertical gap and an
 * optional solid-color divider; subclasses supply the drawing and the item offsets through the two
 * abstract methods, which mirror those of RecyclerView.ItemDecoration.
 */
package com.weltedor.kingmall.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * item Decoration 委托
 */
public abstract class SpacesItemDecorationEntrust {
    /**
     * 左右的间隔
     */
    protected int leftRight;

    /**
     * 上下的间隔
     */
    protected int topBottom;

    /**
     * 要添加的drawable
     */
    protected Drawable mDivider;

    public SpacesItemDecorationEntrust(int leftRight, int topBottom, @ColorInt int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        // A transparent color leaves mDivider null, so subclasses that draw it have to check for
        // null first.
        if (color != Color.TRANSPARENT) {
            this.mDivider = new ColorDrawable(color);
        }
    }

    abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);

    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);
}
