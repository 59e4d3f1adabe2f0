/*
 * Edit text that reports a back press seen while it has input focus, before the keyboard consumes
 * it: onKeyPreIme clears focus and then calls the listener set through setOnBackListener.
 */
package com.welnero.welnero.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class BackEditText extends AppCompatEditText {

    private ClickListener listener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up half counts, so one press fires the listener once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
            if (listener != null) {
                listener.onClick();
            }
        }
        // The event still goes on to the default handling, so the keyboard closes as usual.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnBackListener(ClickListener listener) {
        this.listener = listener;
    }
}
