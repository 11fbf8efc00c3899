/*
 * Turns key codes from the keyboard it shows into three callbacks. Digit codes become
 * one-character strings, and the delete and done codes become delete and finish events. It
 * registers itself as its own action listener and turns off key previews in the constructor. The
 * other keyboard actions are accepted and do nothing.
 */
package com.weltedor.kingmall.view.psdset;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The number pad for pay passwords: digits are inserted, the delete key removes the last one,
 * the done key finishes.
 */
public class XKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();

        void onFinishKeyEvent();
    }

    private IOnKeyboardListener listener;

    public XKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyboardActionListener(this);
        setPreviewEnabled(false);
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // With no listener set, every key is dropped.
        if (listener == null) {
            return;
        }
        if (primaryCode == android.inputmethodservice.Keyboard.KEYCODE_DELETE) {
            listener.onDeleteKeyEvent();
        } else if (primaryCode == android.inputmethodservice.Keyboard.KEYCODE_DONE) {
            listener.onFinishKeyEvent();
        } else if (primaryCode >= '0' && primaryCode <= '9') {
            listener.onInsertKeyEvent(String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
