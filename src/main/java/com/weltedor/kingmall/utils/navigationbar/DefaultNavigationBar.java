/*
 * Inflates the title bar layout, puts it first in the given parent and sets its title, and makes
 * the back icon finish the activity. The getters look views up in the bar on each call. The
 * setters fill and reveal the right text or icon, or attach their click handlers.
 */
package com.weltedor.kingmall.utils.navigationbar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltedor.kingmall.R;

/**
 * The title bar at the top of a screen: back arrow, title, and an optional right text and icon.
 */
public class DefaultNavigationBar {

    private final View bar;

    public DefaultNavigationBar(final Activity activity, String title, ViewGroup parent) {
        // Inflated without attaching so that addView can place it at index 0, ahead of the
        // parent's other children.
        bar = LayoutInflater.from(activity).inflate(R.layout.layout_title_bar, parent, false);
        parent.addView(bar, 0);
        ((TextView) bar.findViewById(R.id.tv_title)).setText(title);
        getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public View getLeftIcon() {
        return bar.findViewById(R.id.iv_title_back);
    }

    public TextView getRightTitle() {
        return bar.findViewById(R.id.tv_title_right);
    }

    public ImageView getRightIcon() {
        return bar.findViewById(R.id.iv_title_right);
    }

    public void setRightTitle(String text) {
        getRightTitle().setText(text);
        // Made visible here, so the right text shows once it has been set.
        getRightTitle().setVisibility(View.VISIBLE);
    }

    public void setRightIcon(int resId) {
        getRightIcon().setImageResource(resId);
        getRightIcon().setVisibility(View.VISIBLE);
    }

    public void setRightClick(View.OnClickListener listener) {
        // Attaches to the right text only; the icon's handler is set through setIvRightClick.
        getRightTitle().setOnClickListener(listener);
    }

    public void setIvRightClick(View.OnClickListener listener) {
        getRightIcon().setOnClickListener(listener);
    }
}
