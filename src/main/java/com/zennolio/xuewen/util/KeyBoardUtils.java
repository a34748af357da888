/*
 * Gets the InputMethodManager from the context's system services. It hides the keyboard by a
 * view's window token, or shows it for an EditText after giving it focus. showKeyboard delays the
 * show on the EditText's own message queue.
 */
package com.zennolio.xuewen.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyBoardUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's token still names the window. If even that is
            // missing, nothing is hidden.
            view = activity.getWindow().peekDecorView();
        }
        if (view != null) {
            imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, EditText editText) {
        editText.clearFocus();
        imm(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, EditText editText) {
        // The input method shows the keyboard only for a focused view, so focus is made possible
        // and taken first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        imm(context).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows the keyboard for editText after delay milliseconds, once a dialog holding it is up.
     */
    public static void showKeyboard(final EditText editText, int delay) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(editText.getContext(), editText);
            }
        }, delay);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
