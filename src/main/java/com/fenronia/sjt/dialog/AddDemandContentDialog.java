/*
 * Shows a text-entry dialog that the back key and outside taps cannot close. It can start with
 * given text or a hint, and a live character counter is shown against 100. The four-argument
 * constructor stores a caller-chosen id, the starting text and the hint. onCreate binds the views
 * and calls setUiBeforShow, which fills them and attaches the counter watcher. Save hands the id
 * and the typed text to the registered listener, and both buttons hide the soft keyboard and then
 * dismiss.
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
import com.prirara.cube.utils.KeyBoardUtils;

/**
 * 添加需求内容
 */
public class AddDemandContentDialog extends Dialog implements View.OnClickListener  {

    private EditText etDesc;
    private TextView tvNumMsg;
    private TextView tvSave;
    private TextView tvCancel;
    private Context mContext;
    private OnAddContentListener onAddContentListener;
    /**
     * Opaque id passed back on save, so one listener can tell which field the text belongs to. It
     * stays 0 when the one-argument constructor is used.
     */
    private int tvResourceId = 0;
    private String content = "";
    private String hintStr = "";

    public AddDemandContentDialog(Context context) {
        super(context, R.style.MyDialog2);
        this.mContext = context;
    }

    public AddDemandContentDialog(Context context, int resourceId, String content, String hint) {
        super(context, R.style.MyDialog2);
        this.mContext = context;
        this.tvResourceId = resourceId;
        this.content = content;
        this.hintStr = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_demand_content);
        tvNumMsg = (TextView) findViewById(R.id.tv_num_msg);
        etDesc = (EditText) findViewById(R.id.et_desc);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSave.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setUiBeforShow();
    }


    public void setUiBeforShow() {
        // 设置按返回键Dialog不会消失
        this.setCancelable(false);
        // 触摸dialog之外的地方，Dialog不会消失
        this.setCanceledOnTouchOutside(false);

        // Starting text wins over the hint. For example, "abc" sets the text, moves the cursor to
        // index 3 and shows "3/100". With neither text nor hint, the counter keeps whatever the
        // layout declares.
        if (!TextUtils.isEmpty(content)){
            etDesc.setText(content);
            etDesc.setSelection(content.length());
            tvNumMsg.setText(content.length() + "/100");
        }else {
            if (!TextUtils.isEmpty(hintStr)){
                etDesc.setHint(hintStr);
                tvNumMsg.setText("0/100");
            }

        }

        // The watcher is attached after the initial setText, so that call never reaches it, which
        // is why the counter is set by hand above. After that, every edit rewrites the count;
        // deleting all the text gives "0/100".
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
                    tvNumMsg.setText(editable.length() + "/100");
                }else{
                    tvNumMsg.setText("0/100");
                }
            }
        });


    }


    @Override
    public void onClick(View v) {
        // Both paths close the keyboard before dismissing, so it does not stay open over the
        // screen underneath.
        switch (v.getId()) {
            case R.id.tv_cancel: {
                KeyBoardUtils.closeKeybord(mContext,etDesc);
                dismiss();
            }
            break;
            case R.id.tv_save: {
                // Without a listener, save just closes the dialog and the typed text is dropped.
                if (onAddContentListener != null) {
                    onAddContentListener.onAddContent(tvResourceId, etDesc.getText().toString());
                }
                KeyBoardUtils.closeKeybord(mContext,etDesc);
                dismiss();
            }
            break;
        }
    }

    public void setOnAddContentListener(OnAddContentListener onAddContentListener) {
        this.onAddContentListener = onAddContentListener;
    }

    /**
     * Wrapper around show(). The views exist only once the first show has triggered onCreate.
     */
    public void showDialog() {
        show();
    }

    public interface OnAddContentListener {
        void onAddContent(int tvResourceId, String content);
    }

}
