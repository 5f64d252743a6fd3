/*
 * Hides the soft keyboard of an Activity.
 */
package com.fenronia.sjt.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法
 */
public class InputMethodUtil {

    /**
     * 收起页面的软键盘
     */
    public static void hideInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still supplies a window token for hiding the
            // keyboard.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
