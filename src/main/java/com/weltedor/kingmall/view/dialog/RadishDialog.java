/*
 * Builds a title-less dialog around one content view and applies window options when it is shown.
 * The Builder creates the dialog at once, so setView must run before setText or setClick, since
 * both look up ids inside the stored view. Tap callbacks get the dialog itself, so a listener can
 * dismiss it. Bottom gravity and full width are written into the window attributes after show().
 */
package com.weltedor.kingmall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A dialog built from a layout: texts and taps are set per view id.
 */
public class RadishDialog extends Dialog {

    private RadishDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, and setView only runs after
        // this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private final RadishDialog dialog;
        private View view;
        private boolean fromBottom;
        private boolean fullWidth;

        public Builder(Context context) {
            this.context = context;
            // The dialog exists from the start so that setView can hand it its content view
            // straight away.
            dialog = new RadishDialog(context);
        }

        public Builder setView(int layoutId) {
            return setView(LayoutInflater.from(context).inflate(layoutId, null));
        }

        public Builder setView(View view) {
            this.view = view;
            dialog.setContentView(view);
            return this;
        }

        public Builder setText(int viewId, String text) {
            ((TextView) view.findViewById(viewId)).setText(text);
            return this;
        }

        public Builder setClick(int viewId, final OnDialogViewClickListener listener) {
            view.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is passed along with the tapped view so the listener can dismiss
                    // it or read other views.
                    listener.onClick(dialog, v);
                }
            });
            return this;
        }

        public Builder setFromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        public Builder setFullWidth() {
            fullWidth = true;
            return this;
        }

        public RadishDialog show() {
            Window window = dialog.getWindow();
            // A colour of 0 is fully transparent, so only the layout's own background shows around
            // the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            // The attributes are changed after show(); with neither option set they are written
            // back unchanged.
            WindowManager.LayoutParams params = window.getAttributes();
            if (fullWidth) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (fromBottom) {
                params.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(params);
            return dialog;
        }
    }
}
