/*
 * Stand-in for FlycoTabLayout's CommonTabLayout: tabs from a list of entries; a tap selects a tab
 * and reports it, a tap on the selected tab reports a reselect.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {

    private final TabStrip strip;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Tab icons from getTabSelectedIcon and getTabUnselectedIcon are never read here; each tab
     * shows its title only, whereas the library draws those icons.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity tab : tabs) {
            titles.add(tab.getTabTitle());
        }
        strip.setTitles(titles, true, new TabStrip.OnTap() {
            @Override
            public void onTap(int position) {
                if (position == strip.current()) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                    return;
                }
                strip.select(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
