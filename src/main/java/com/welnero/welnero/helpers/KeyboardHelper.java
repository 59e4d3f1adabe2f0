package com.welnero.welnero.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a screen. A lazily created singleton, like Helper.
 */
public class KeyboardHelper {

    private static KeyboardHelper pInstance;

    private KeyboardHelper() {
    }

    public static KeyboardHelper getInstance() {
        if (pInstance == null) {
            pInstance = new KeyboardHelper();
        }
        return pInstance;
    }

    /**
     * Opens the keyboard for the view that has focus, so callers request focus on their field
     * first. Without a focused view nothing happens.
     */
    public void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the keyboard, whichever view of the screen it was opened for.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
