package com.weltedor.kingmall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An icon button whose word, its content description, shows over its placeholder picture. A
 * picture handed in at run time, such as a photo, hides the word.
 */
public class WordIcon extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable placeholder;

    public WordIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The picture from XML is the placeholder the word shows over.
        placeholder = getDrawable();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // The stroke width sets the thickness of the dark outline drawn behind the letters.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // A resource set later becomes the new placeholder, so the word keeps showing. Bitmaps or
        // drawables set another way do not, so they hide it.
        placeholder = getDrawable();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        // The check compares by reference: only the exact placeholder drawable shows the word.
        if (word == null || getDrawable() != placeholder) {
            return;
        }
        // Places the baseline so the text is centred vertically; ascent is negative.
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
        // a dark edge under white letters keeps the word readable on light and dark shapes alike
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(word.toString(), getWidth() / 2f, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(word.toString(), getWidth() / 2f, y, paint);
    }
}
