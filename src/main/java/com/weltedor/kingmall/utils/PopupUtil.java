/*
 * Wraps one PopupWindow that fills the width and wraps its content's height, configured through
 * chained setters and then shown against an anchor view. The anchor is the basis view when one is
 * set. Otherwise it is the decor view of the activity the content was inflated in. After release
 * the window reference is gone, so isShowing reports false and dismiss does nothing.
 */
package com.weltedor.kingmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup around a view, shown at the bottom or top of its screen, or under a given view.
 */
public class PopupUtil {

    public enum Direction {
        UNDER
    }

    private final View contentView;
    private PopupWindow popupWindow;
    private View basisView;

    private PopupUtil(Context context, View contentView) {
        this.contentView = contentView;
        // Focusable from the start, so the popup takes key events such as back.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background, together with outside touch, lets a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public static PopupUtil getInstance(Context context, View contentView) {
        return new PopupUtil(context, contentView);
    }

    /** The view the popup is placed against; without one, the screen the content belongs to. */
    public PopupUtil setBasisView(View basisView) {
        this.basisView = basisView;
        return this;
    }

    public PopupUtil setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
        return this;
    }

    public PopupUtil setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
        return this;
    }

    public PopupUtil showBottom() {
        // The anchor only supplies the window, so gravity BOTTOM with zero offsets pins the popup
        // to the bottom edge of the screen.
        popupWindow.showAtLocation(anchor(), Gravity.BOTTOM, 0, 0);
        return this;
    }

    public PopupUtil showTop() {
        popupWindow.showAtLocation(anchor(), Gravity.TOP, 0, 0);
        return this;
    }

    public PopupUtil showDirection(Direction direction) {
        // Places the popup directly below the anchor, aligned with its left edge.
        popupWindow.showAsDropDown(anchor());
        return this;
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void release() {
        popupWindow = null;
    }

    private View anchor() {
        if (basisView != null) {
            return basisView;
        }
        Context context = contentView.getContext();
        // Walks down wrapped contexts, such as theme wrappers, until it reaches the activity whose
        // window holds the decor view.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((Activity) context).getWindow().getDecorView();
    }
}
