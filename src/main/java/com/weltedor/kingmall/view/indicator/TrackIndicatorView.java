/*
 * Lays out a tab row and a track row in one vertical column inside a horizontal scroller. Tab i
 * and track i share an index and a width. setAdapter rebuilds both rows from the adapter, sends
 * tab taps to the ViewPager and listens for page changes. select keeps one tab highlighted and its
 * track visible, and remembers that index in current. setVisibleNum only affects the next
 * setAdapter call.
 */
package com.weltedor.kingmall.view.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Tabs made by an indicator adapter above a ViewPager, with the adapter's track under the chosen
 * tab. A tap turns to its page; turning pages moves the highlight.
 */
public class TrackIndicatorView extends HorizontalScrollView {

    private final LinearLayout tabs;
    private final LinearLayout tracks;
    private IIndicatorAdapter adapter;
    private int visibleNum = 4;
    /**
     * -1 means nothing is highlighted yet, so the first select has no earlier tab to restore.
     */
    private int current = -1;

    public TrackIndicatorView(Context context) {
        this(context, null);
    }

    public TrackIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        tabs = new LinearLayout(context);
        tracks = new LinearLayout(context);
        column.addView(tabs);
        column.addView(tracks);
        addView(column);
    }

    /** How many tabs share the width; more tabs scroll. */
    public void setVisibleNum(int visibleNum) {
        this.visibleNum = visibleNum;
    }

    public void setAdapter(final IIndicatorAdapter adapter, final ViewPager viewPager) {
        this.adapter = adapter;
        tabs.removeAllViews();
        tracks.removeAllViews();
        // Reset so that select does not try to restore a child that was just removed.
        current = -1;
        // Example: a 1080 px screen with visibleNum 4 and 6 tabs gives 270 px per tab, so two tabs
        // scroll off; 3 tabs give 360 px each. Math.max(1, ...) stops a division by zero when the
        // adapter has no items.
        int width = getResources().getDisplayMetrics().widthPixels / Math.max(1, Math.min(visibleNum, adapter.getCount()));
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tab = adapter.getView(i, tabs);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter instanceof BaseIndicatorAdapter) {
                        ((BaseIndicatorAdapter) adapter).itemClick(tab);
                    }
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Every tab starts in the plain state; only select highlights one.
            adapter.restoreIndicator(tab, i);
            View track = adapter.getBottomTrackView();
            // Tracks stay hidden until their tab is selected, but they keep their space so the row
            // does not shift.
            track.setVisibility(INVISIBLE);
            // The track keeps its own layout height, or 4 px when it has no layout params.
            tracks.addView(track, new LinearLayout.LayoutParams(width, track.getLayoutParams() == null ? 4 : track.getLayoutParams().height));
        }
        // Highlights the pager's current page now, because the pager does not report a page that
        // is already selected.
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps both arrive here, so the highlight follows the page
                // whichever way it changed.
                select(position);
            }
        });
    }

    private void select(int position) {
        // Choosing the same tab again does nothing, and pager positions past the last tab are
        // ignored.
        if (position == current || position >= tabs.getChildCount()) {
            return;
        }
        if (current >= 0) {
            adapter.restoreIndicator(tabs.getChildAt(current), current);
            tracks.getChildAt(current).setVisibility(INVISIBLE);
        }
        current = position;
        adapter.highLightIndicator(tabs.getChildAt(position), position);
        tracks.getChildAt(position).setVisibility(VISIBLE);
    }
}
