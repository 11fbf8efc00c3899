/*
 * The same counting button as SubmitButton, with square backgrounds (shape_bg_ccc_fang and
 * shape_bg_red_fang) and no switch to turn the background changes off. setRelaViews adds a watcher
 * to each view. The watchers share countViews and change the background when the count reaches, or
 * falls back from, the number of views.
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

public class SubmitButton0 extends AppCompatButton{
    /**
     * Counts the views that went from empty to non-empty; it restarts at zero on each setRelaViews
     * call.
     */
    private int countViews=0;

    public SubmitButton0(Context context) {
        this(context,null);
    }

    public SubmitButton0(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SubmitButton0(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.shape_bg_ccc_fang);
    }

    public void setRelaViews(final TextView... textViews){
        countViews=0;
        for (final TextView textView : textViews) {
            textView.addTextChangedListener(new TextWatcher() {
                // Set before every edit to whether the view was empty, so afterTextChanged can
                // tell a real empty-to-text or text-to-empty change from any other edit.
                boolean isEmpty=true;
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    isEmpty=TextUtils.isEmpty(charSequence.toString());
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if(!TextUtils.isEmpty(editable.toString())){
                        if(isEmpty){
                            countViews++;
                            // The red background appears only when the last empty view is filled;
                            // for example, with two views, filling both gives a count of 2, which
                            // equals textViews.length.
                            if(countViews==textViews.length){
                                setBackgroundResource(R.drawable.shape_bg_red_fang);
                            }
                        }
                    }else {
                        // Emptying any one view lowers the count and brings the grey background
                        // back straight away.
                        if(!isEmpty){
                            countViews--;
                            setBackgroundResource(R.drawable.shape_bg_ccc_fang);
                        }
                    }
                }
            });
        }

    }
}
