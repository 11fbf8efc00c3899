/*
 * Holds the remaining time in seconds and steps it down through a runnable posted to the main
 * thread every second, rewriting the text as hh:mm:ss. The tick after zero has been shown calls
 * the finish listener and stops posting.
 */
package com.weltedor.kingmall.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down hours, minutes and seconds once a second, and reports when it reaches zero.
 */
public class SnapUpCountDownTimerView extends TextView {

    public interface FinishListener {
        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds;
    private FinishListener finishListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // After setTime(0, 0, 2) and start, the text shows 00:00:01 after one second and
            // 00:00:00 after two, and onFinish runs after three.
            if (seconds <= 0) {
                if (finishListener != null) {
                    finishListener.onFinish();
                }
                return;
            }
            seconds--;
            show();
            handler.postDelayed(this, 1000);
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int minute, int second) {
        // Converted to total seconds, so 1 h 2 min 5 s is 3725.
        seconds = hour * 3600 + minute * 60 + second;
        show();
    }

    public void start() {
        // Dropping any pending tick first keeps two chains from running at once when start is
        // called again.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void setOnFinishListener(FinishListener listener) {
        finishListener = listener;
    }

    private void show() {
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the tick stops the countdown when the view leaves the window; start must be
        // called again to resume.
        handler.removeCallbacks(tick);
    }
}
