/*
 * Shows and hides the soft keyboard through the system InputMethodManager, either for a given
 * EditText or for whatever view has focus in an activity. Hiding goes through the view's window
 * token, so it needs a view that is attached to a window.
 */
package com.prirara.cube.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘开关
 */
public class KeyBoardUtils {

    /**
     * 打开软键盘
     */
    public static void openKeybord(Context context, EditText editText) {
        // Focus comes first because the input method is shown for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // An EditText that is not attached to a window has no token, and then nothing is
            // hidden.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 关闭页面当前焦点上的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide from, so nothing happens.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
