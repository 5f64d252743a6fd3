/*
 * Static helpers that show a one-button CustomDialog3 message box, with or without a title. Both
 * overloads relabel the dialog's cancel button with the caller's text and make it only dismiss, so
 * the caller gets no notice when the box closes.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.sjt.widget.CustomDialog3;

public class ShowMsgDialog {
    public static void showDialg(Context context, String msg, String buttonMsg) {
        // Declared final so the click listener can dismiss this same instance.
        final CustomDialog3 customDialog = new CustomDialog3(context, msg);
        customDialog.btn_custom_dialog_cancel.setText(buttonMsg);
        customDialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    public static void showDialg(Context context, String title, String msg, String buttonMsg) {
        final CustomDialog3 customDialog = new CustomDialog3(context, title, msg);
        customDialog.btn_custom_dialog_cancel.setText(buttonMsg);
        customDialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
}
