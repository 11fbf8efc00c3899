/*
 * Shows a dialog with a price label and two share icons; touching outside closes it.
 */
package com.weltedor.kingmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltedor.kingmall.R;

public class KanJiaShareDialog extends Dialog {
    /**
     * Defaults to an empty string, so the one-argument constructor shows only the 元 suffix.
     */
    String mPrice="";

    public KanJiaShareDialog(@NonNull Context context) {
        super(context);

    }

    public KanJiaShareDialog(Context context,String price) {
        super(context);
        this.mPrice = price;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kanjia_share);
        setCanceledOnTouchOutside(true);
        ImageView ivShareWeixin = findViewById(R.id.iv_share_weixin);
        ImageView ivShareQq = findViewById(R.id.iv_share_qq);
        TextView tvPrice = findViewById(R.id.tv_price);

        // The price is joined as a string: price 9.9 shows 9.9元, and a null price shows the word
        // null followed by 元.
        tvPrice.setText(mPrice+"元");


        ivShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ivShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
