/*
 * Stand-in for SmartRefreshLayout 1.1's BallPulseFooter: a load-more footer (the stand-in layout
 * loads more without drawing one).
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends View implements RefreshFooter {
    public BallPulseFooter(Context context) {
        super(context);
    }

    /**
     * Ignores the style, unlike the library's footer, which uses it to place its animation.
     */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
