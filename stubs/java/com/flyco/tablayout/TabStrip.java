/*
 * Part of the FlycoTabLayout stand-in: a row of text tabs, one selected, that reports taps.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class TabStrip extends LinearLayout {

    interface OnTap {
        void onTap(int position);
    }

    private int current = -1;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    void setTitles(List<String> titles, boolean weighted, final OnTap onTap) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTap.onTap(position);
                }
            });
            addView(tab, new LayoutParams(weighted ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, weighted ? 1 : 0));
        }
        current = -1;
        select(0);
    }

    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.parseColor("#E33344") : Color.parseColor("#333333"));
        }
    }

    int current() {
        return current;
    }
}
