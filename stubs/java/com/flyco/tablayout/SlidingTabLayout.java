/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout: one tab per page of a ViewPager; a tap turns to
 * its page, and turning pages moves the selection.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip strip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        bind(viewPager, titles);
    }

    /**
     * The title count is not checked against the adapter's page count here, unlike the library,
     * which throws when they differ.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        bind(viewPager, Arrays.asList(titles));
    }

    private void bind(final ViewPager viewPager, List<String> titles) {
        // Tabs share the width equally here only when there are five or fewer; the library decides
        // this from a layout attribute.
        strip.setTitles(titles, titles.size() <= 5, new TabStrip.OnTap() {
            @Override
            public void onTap(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        strip.select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                strip.select(position);
            }
        });
    }
}
