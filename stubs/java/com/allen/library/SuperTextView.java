/*
 * Stand-in for SuperTextView (com.allen.library; not served here): a row that holds the views
 * its layout gives it.
 */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SuperTextView extends RelativeLayout {
    public SuperTextView(Context context) {
        super(context);
    }

    /**
     * Here attrs reach only RelativeLayout; SuperTextView's own attributes are ignored.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
