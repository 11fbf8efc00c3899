package com.weltedor.kingmall.view.dialog;

import android.view.View;

/**
 * A tap on one of a RadishDialog's views.
 */
public interface OnDialogViewClickListener {
    /**
     * The dialog stays open after a tap unless the handler dismisses it.
     */
    void onClick(RadishDialog dialog, View view);
}
