/*
 * Builds a modal confirm dialog from the dialog_custom2 layout and exposes its message,
 * description and two buttons as public fields. Callers attach their own click listeners to the
 * buttons, call show, and dismiss from those listeners.
 */
package com.fenronia.sjt.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenronia.sjt.R;

/**
 * Two-button confirm dialog built from dialog_custom2; the public button fields let callers set
 * the texts and clicks.
 */
public class CustomDialog2 {
    private Dialog mDialog;
    public TextView dialog_message;
    public TextView tv_dialog_custom_desc;
    public Button btn_custom_dialog_cancel;
    public Button btn_custom_dialog_sure;

    public CustomDialog2(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom2, null);
        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.setContentView(view);
        // Neither the back key nor a touch outside closes the dialog, so it stays open until a
        // caller's button handler dismisses it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        dialog_message = (TextView) view.findViewById(R.id.tv_dialog_custom_message);
        tv_dialog_custom_desc = (TextView) view.findViewById(R.id.tv_dialog_custom_desc);
        dialog_message.setText(message);
        dialog_message.setTextColor(Color.parseColor("#333333"));
        btn_custom_dialog_cancel = (Button) view.findViewById(R.id.btn_custom_dialog_cancel);
        btn_custom_dialog_sure = (Button) view.findViewById(R.id.btn_custom_dialog_sure);
    }

    /**
     * Same as the two-argument form, but also shows the description line.
     */
    public CustomDialog2(Context context, String message, String desc) {
        this(context, message);
        // The two-argument constructor leaves this line's visibility as the layout sets it; here
        // it is shown with the text.
        tv_dialog_custom_desc.setText(desc);
        tv_dialog_custom_desc.setVisibility(View.VISIBLE);
    }

    //清空Dialog
    public void setNull() {
        // After this, show and dismiss have no dialog to act on, so call it only once the dialog
        // is done with.
        mDialog = null;
    }

    //显示当前Dialog
    public void show() {
        mDialog.show();
    }

    //隐藏当前Dialog
    public void dismiss() {
        mDialog.dismiss();
    }
}
