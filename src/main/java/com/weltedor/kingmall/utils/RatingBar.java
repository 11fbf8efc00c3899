/*
 * Builds five equal star images in a row and keeps one score, clamped to 0..5, that decides how
 * many stars show as on. Taps change the score only when a listener is set, and they then report
 * the tapped star's number, 1 to 5.
 */
package com.weltedor.kingmall.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weltedor.kingmall.R;

/**
 * Five stars showing a score; when a listener is set, tapping a star sets the score to it.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private float star;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Stars are 14dp square with a quarter-star gap after each; at density 2 that is 28px
        // stars and 7px gaps.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 5; i++) {
            final int count = i + 1;
            ImageView view = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            addView(view, params);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        setStar(count);
                        listener.onRatingChange(count);
                    }
                }
            });
        }
        // Draws all five stars as off before any score is set.
        setStar(0);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(5, star));
        for (int i = 0; i < 5; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(this.star) ? R.drawable.star_on : R.drawable.star_off);
        }
    }

    public float getStar() {
        return star;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
