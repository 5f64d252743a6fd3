/*
 * Static helpers that build a two-button CustomDialog2 confirmation, label its buttons and forward
 * the taps to a SubmitClickListner. A dialog is shown only when the context is an Activity that is
 * not finishing. Otherwise it is built but never displayed, and no callback can fire.
 */
package com.fenronia.sjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fenronia.sjt.widget.CustomDialog2;

public class BaseDialog {


    /**
     * 显示确认对话框
     */
    public static void showDialg(final Context context, String title, final String submit, final String cancel, final SubmitClickListner submitClickListner) {
        // Title-only variant. Confirm calls click() before dismissing, so that callback runs while
        // the dialog is still on screen; cancel dismisses first.
        final CustomDialog2 dialog = new CustomDialog2(context, title);
        dialog.btn_custom_dialog_cancel.setText(cancel);
        dialog.btn_custom_dialog_sure.setText(submit);
        dialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (submitClickListner != null) {
                    submitClickListner.cancel();
                }
            }
        });
        dialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitClickListner != null) {
                    submitClickListner.click();
                }
                dialog.dismiss();
            }
        });


        // A service or application context, or a finishing Activity, gets no visible dialog and no
        // callback.
        if (context instanceof Activity
                && (!((Activity) context).isFinishing())) {
            dialog.show();
        }
    }


    public static void showDialg(final Context context, String title, String message, String submit, final String cancel, final SubmitClickListner submitClickListner) {
        // Title-and-message variant. Here both buttons dismiss before their callback, unlike the
        // overload above.
        final CustomDialog2 dialog = new CustomDialog2(context, title, message);
        dialog.btn_custom_dialog_cancel.setText(cancel);
        dialog.btn_custom_dialog_sure.setText(submit);
        dialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (submitClickListner != null) {
                    submitClickListner.cancel();
                }
            }
        });
        dialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (submitClickListner != null) {
                    submitClickListner.click();
                }
            }
        });


        if (context instanceof Activity
                && (!((Activity) context).isFinishing())) {
            dialog.show();
        }
    }

    /**
     * Both methods must be implemented. A null listener is allowed and makes each button only
     * close the dialog.
     */
    public interface SubmitClickListner {
        void click();

        void cancel();
    }
}
