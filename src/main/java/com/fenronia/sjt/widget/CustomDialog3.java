/*
 * Wraps a non-cancelable Dialog built from dialog_custom3 and exposes its message, description and
 * cancel-button views as public fields, so callers can change text and attach listeners. The
 * methods below forward to the held Dialog.
 */
package com.fenronia.sjt.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.sjt.R;

public class CustomDialog3 {
    private Dialog mDialog;
    public TextView dialog_message;
    public TextView tv_dialog_custom_desc;
    public EditText et_message;
    public Button btn_custom_dialog_cancel;

    /**
     * Message-only form: the description view keeps whatever visibility the layout gives it.
     */
    public CustomDialog3(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom3, null);
        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.setContentView(view);
        // Both back-key cancel and touch-outside cancel start off; only the back-key flag can be
        // changed later, through setCanccelable.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        dialog_message = (TextView) view.findViewById(R.id.tv_dialog_custom_message);
        tv_dialog_custom_desc = (TextView) view.findViewById(R.id.tv_dialog_custom_desc);
        dialog_message.setText(message);
        dialog_message.setTextColor(Color.parseColor("#333333"));
        // Its click listener is left to callers, as this class sets none.
        btn_custom_dialog_cancel = (Button) view.findViewById(R.id.btn_custom_dialog_cancel);
    }

    public CustomDialog3(Context context, String message, String desc) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom3, null);
        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        dialog_message = (TextView) view.findViewById(R.id.tv_dialog_custom_message);
        tv_dialog_custom_desc = (TextView) view.findViewById(R.id.tv_dialog_custom_desc);
        dialog_message.setText(message);
        tv_dialog_custom_desc.setText(desc);
        // Shows the description view, since this form supplies its text.
        tv_dialog_custom_desc.setVisibility(View.VISIBLE);
        dialog_message.setTextColor(Color.parseColor("#333333"));
        btn_custom_dialog_cancel = (Button) view.findViewById(R.id.btn_custom_dialog_cancel);
    }

    //清空Dialog
    public void setNull() {
        // After this, every other method here dereferences null and throws NullPointerException,
        // so call it last.
        mDialog = null;
    }

    //是否可以取消当前dialog
    public void setCanccelable(boolean isCan) {
        // Affects only the back-key cancel flag; touch-outside cancel stays off as set in the
        // constructor.
        mDialog.setCancelable(isCan);
    }

    //判断当前Dialog是否正在显示
    public boolean isShowing() {
        return mDialog.isShowing();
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
