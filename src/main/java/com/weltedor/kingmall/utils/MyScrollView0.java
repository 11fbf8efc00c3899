/*
 * A plain ScrollView under its own type; it adds only the two standard constructors and no
 * behaviour of its own.
 */
package com.weltedor.kingmall.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling page of a shop.
 */
public class MyScrollView0 extends ScrollView {

    public MyScrollView0(Context context) {
        super(context);
    }

    public MyScrollView0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
