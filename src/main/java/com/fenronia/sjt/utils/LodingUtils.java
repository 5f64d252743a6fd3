/*
 * Wraps a loading dialog, built from the loading layout, that the back key cannot cancel. The
 * dialog, its view and its label are created once in the constructor and reused by every show and
 * hide.
 */
package com.fenronia.sjt.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenronia.sjt.R;

public class LodingUtils {
    Dialog dialog;
    View loadingView;
    TextView tv_text;
    Context context;

    public LodingUtils(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
        loadingView = View.inflate(context, R.layout.loading, null);
        tv_text = (TextView) loadingView.findViewById(R.id.tv_loadingText);
    }

    public void showDialog(){
        dialog.setContentView(loadingView);
        dialog.setCancelable(false);//不可通过返回键取消
        dialog.show();
    }
    public void hideDialog(){
        if (dialog != null)
            dialog.dismiss();
    }
    /**
     * Works before or during display, since the label belongs to the one reused view.
     */
    public void setLodingText(String text){
        if (tv_text != null)
            tv_text.setText(text);
    }
}
