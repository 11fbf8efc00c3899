package com.weltedor.kingmall.view.indicator;

import android.graphics.Color;
import android.view.View;

/**
 * Base of the tab indicator adapters: the text sizes and colours of a plain and a chosen tab, and
 * a hook for taps on a tab.
 */
public abstract class BaseIndicatorAdapter implements IIndicatorAdapter {

    /**
     * Sizes are in sp, as TextView.setTextSize(float) reads them; override these getters to
     * restyle.
     */
    public float getOriginTextSize() {
        return 14;
    }

    public int getOriginTextColor() {
        // Parsed again on every call.
        return Color.parseColor("#333333");
    }

    public float getChangeTextSize() {
        return 15;
    }

    public int getChangeTextColor() {
        return Color.parseColor("#E33344");
    }

    /** A tab was tapped; called before the indicator turns to its page. */
    public void itemClick(View itemView) {
    }
}
