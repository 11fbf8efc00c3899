/*
 * A button that switches its background once every text view passed to setRelaViews holds text.
 * Each view gets its own watcher, and all the watchers share one counter of non-empty views. The
 * button turns to bg_hongdi_round when that counter reaches the number of views, and back to
 * bg_gray_round when a view is emptied. setRelative(false) stops the background from changing, but
 * the counting goes on, so init() can later redraw the background from the current count.
 */
package com.weltedor.kingmall.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weltedor.kingmall.R;

public class SubmitButton extends AppCompatButton{
    /**
     * The number of watched views that went from empty to non-empty and have not been emptied
     * since; it restarts at zero on each setRelaViews call, whatever text the views already hold.
     */
    private int countViews=0;
    private TextView[] mTextViews;
    /**
     * When false, the watchers still count but never change the background, and init does nothing.
     */
    private boolean mRelative = true;

    public SubmitButton(Context context) {
        this(context,null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.bg_gray_round);
    }

    /**
     * Example with three views: filling two leaves the count at 2 and the background gray; filling
     * the third makes it 3 and switches it; clearing any one drops it to 2 and back to gray.
     */
    public void setRelaViews(final TextView... textViews){
        if(textViews==null)
            return;
        mTextViews = textViews;
        countViews=0;
        for (final TextView textView : textViews) {
            textView.addTextChangedListener(new TextWatcher() {
                // Holds whether this view was empty just before the current edit, so that only
                // changes between empty and non-empty move the shared count.
                boolean isEmpty=true;
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    isEmpty = TextUtils.isEmpty(charSequence.toString());
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // An edit from text to other text, or from empty to empty, leaves the count
                    // alone.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        if (isEmpty) {
                            countViews++;
                            if (countViews==textViews.length) {
                                if (mRelative) {
                                    setBackgroundResource(R.drawable.bg_hongdi_round);
                                }
                            }
                        }
                    } else {
                        if (!isEmpty) {
                            countViews--;
                            if (mRelative) {
                                setBackgroundResource(R.drawable.bg_gray_round);
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Sets the background to match the current count.
     */
    public void init(){
        if(!mRelative)
            return;
        if(mTextViews==null)
            return;
        if(countViews==mTextViews.length){
            setBackgroundResource(R.drawable.bg_hongdi_round);
        }else {
            setBackgroundResource(R.drawable.bg_gray_round);
        }
    }

    public void setRelative(boolean relative) {
        this.mRelative = relative;
    }
}
