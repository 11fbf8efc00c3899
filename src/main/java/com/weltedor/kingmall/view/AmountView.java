/*
 * Builds three fixed-size cells (minus, count and plus) and keeps the count in a field that the
 * middle cell shows. Only the two buttons listen for taps. A tap that would take the count below
 * zero is dropped without calling the listener.
 */
package com.weltedor.kingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count with minus and plus buttons; each tap reports the new count and the step (+1 or -1).
 * The count does not go below zero.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount, int step);
    }

    private int amount;
    private final TextView tvAmount;
    private final TextView btnDecrease;
    private final TextView btnIncrease;
    private OnAmountChangeListener listener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = button("-");
        tvAmount = button("0");
        btnIncrease = button("+");
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Each cell is 26dp square, so at density 3 it is 78px.
        int size = (int) (26 * getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(size, size));
        return view;
    }

    /**
     * Sets and shows the count as given, without calling the listener.
     */
    public void setGoodsAmount(int amount) {
        this.amount = amount;
        tvAmount.setText(String.valueOf(amount));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The step is chosen by which view was tapped: plus gives +1, and anything else gives -1.
        int step = v == btnIncrease ? 1 : -1;
        // At count 0 a minus tap returns here; at count 3 a plus tap sets 4 and reports (this, 4,
        // 1).
        if (amount + step < 0) {
            return;
        }
        setGoodsAmount(amount + step);
        if (listener != null) {
            listener.onAmountChange(this, amount, step);
        }
    }
}
