/*
 * Shows a remark editor that the back key and outside taps cannot close. It starts from the given
 * text and counts characters against 50 as the user types. onCreate binds the views and calls
 * setUiBeforShow, which fills the field and attaches the counter. Save passes the current text to
 * the listener, and both buttons dismiss. Unlike the demand-content dialog, it sets no hint, does
 * not move the cursor and does not close the keyboard.
 */
package com.fenronia.sjt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.sjt.R;

/**
 * 添加备注
 */
public class AddRemarkDialog extends Dialog implements View.OnClickListener  {

    private EditText etDesc;
    private TextView tvNumMsg;
    private TextView tvSave;
    private TextView tvCancel;
    private String content = "";
    private OnAddRemarkListener onAddRemarkListener;


    public AddRemarkDialog(Context context, String content) {
        super(context, R.style.MyDialog2);
        this.content = content;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_remark);
        tvNumMsg = (TextView) findViewById(R.id.tv_num_msg);
        etDesc = (EditText) findViewById(R.id.et_desc);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        setUiBeforShow();
    }


    public void setUiBeforShow() {
        // 设置按返回键Dialog不会消失
        this.setCancelable(false);
        // 触摸dialog之外的地方，Dialog不会消失
        this.setCanceledOnTouchOutside(false);

        // A null or empty starting text leaves the field blank and the counter at its layout
        // default until the first edit. A starting text of "note" shows "4/50".
        if (!TextUtils.isEmpty(content)){
            etDesc.setText(content);
            tvNumMsg.setText(content.length() + "/50");
        }

        // Added after the prefill, so it only reacts to user edits, each of which rewrites the
        // count against 50.
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    tvNumMsg.setText(editable.length() + "/50");
                }else{
                    tvNumMsg.setText("0/50");
                }
            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: {
                dismiss();
            }
            break;
            case R.id.tv_save: {
                // The listener gets the raw text, which may be empty. With no listener registered,
                // the text is discarded on dismiss.
                if (onAddRemarkListener != null) {
                    onAddRemarkListener.onAddRemark(etDesc.getText().toString());
                }
                dismiss();
            }
            break;
        }
    }

    public void setOnAddRemarkListener(OnAddRemarkListener onAddRemarkListener) {
        this.onAddRemarkListener = onAddRemarkListener;
    }

    public void showDialog() {
        show();
    }

    public interface OnAddRemarkListener {
        void onAddRemark(String content);
    }

}
