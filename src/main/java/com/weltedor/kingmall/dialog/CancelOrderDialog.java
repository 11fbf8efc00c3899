/*
 * Shows a confirmation dialog for cancelling an order that touching outside cannot dismiss. The
 * confirm button calls the caller's listener and then closes the dialog, while the cancel button
 * only closes it.
 */
package com.weltedor.kingmall.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.kingmall.R;

public class CancelOrderDialog extends AppCompatDialog {

    private final OnClickListener onClickListener;

    public CancelOrderDialog(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener runs before dismiss, so it sees the dialog still showing. A null
                // listener given to the constructor throws a NullPointerException here.
                onClickListener.onConfirmClick();
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onConfirmClick();
    }
}
