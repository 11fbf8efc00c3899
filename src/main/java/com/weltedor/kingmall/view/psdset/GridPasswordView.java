/*
 * Keeps up to six typed characters in one StringBuilder and mirrors them into six equal TextView
 * boxes built in the constructor. appendPassword, deletePassword and clearPassword change the
 * buffer and then call changed. changed redraws the boxes and tells the listener, and also reports
 * onInputFinish when six characters are held. The visible flag only changes how filled boxes are
 * drawn.
 */
package com.weltedor.kingmall.view.psdset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltedor.kingmall.R;

/**
 * Six boxes for a six-digit password, filled one digit at a time, shown as digits or dots.
 */
public class GridPasswordView extends LinearLayout {

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);

        /**
         * Gets the index the next character would take; returning false rejects that input.
         */
        boolean beforeInput(int index);
    }

    private static final int LENGTH = 6;
    private final StringBuilder password = new StringBuilder();
    private boolean visible;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundResource(R.drawable.shape_password_box);
            box.setTextSize(20);
            // Zero width with weight 1 gives the six boxes equal shares of the row.
            addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void appendPassword(String key) {
        // A seventh character is refused, and so is any input the listener vetoes.
        if (password.length() >= LENGTH || (listener != null && !listener.beforeInput(password.length()))) {
            return;
        }
        password.append(key);
        changed();
    }

    public void deletePassword() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            changed();
        }
    }

    public void clearPassword() {
        password.setLength(0);
        // Clearing reports to the listener even when the buffer was already empty.
        changed();
    }

    public String getPassWord() {
        return password.toString();
    }

    public void setPasswordVisibility(boolean visible) {
        this.visible = visible;
        show();
    }

    public void togglePasswordVisibility() {
        setPasswordVisibility(!visible);
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    private void changed() {
        show();
        if (listener != null) {
            listener.onTextChanged(getPassWord());
            // Fires after onTextChanged, and only appending can reach six characters.
            if (password.length() == LENGTH) {
                listener.onInputFinish(getPassWord());
            }
        }
    }

    /**
     * Example: "12" with visible false shows ●, ●, then four empty boxes; with visible true it
     * shows 1, 2 and four empty boxes.
     */
    private void show() {
        for (int i = 0; i < LENGTH; i++) {
            ((TextView) getChildAt(i)).setText(i < password.length() ? (visible ? password.substring(i, i + 1) : "●") : "");
        }
    }
}
