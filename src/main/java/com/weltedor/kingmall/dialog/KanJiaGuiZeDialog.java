/*
 * Shows a dialog that touching outside does not close; its text view displays the string given at
 * construction, and a close icon cancels it.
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

public class KanJiaGuiZeDialog extends Dialog {

    private final Context context;
    private final String content;

    public KanJiaGuiZeDialog(@NonNull Context context, String content) {
        // Passing 0 as the theme makes Dialog fall back to its default theme.
        this(context, 0, content);
    }
    public KanJiaGuiZeDialog(Context context, int themeResId,String content) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kanjia_guize);
        setCanceledOnTouchOutside(false);
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvText = findViewById(R.id.tv_text);
        // The content is applied in onCreate, so it is fixed at construction; a null string leaves
        // the text view empty.
        tvText.setText(content);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel, unlike dismiss, also fires any cancel listener set on the dialog before
                // it closes.
                cancel();
            }
        });
    }
}
