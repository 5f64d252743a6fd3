/*
 * Builds a two-button confirm dialog that shows the title followed by the phone number. Cancel
 * just dismisses; the call button dismisses and opens the dialer with the number filled in.
 */
package com.fenronia.sjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenronia.sjt.widget.CustomDialog2;

/**
 * 拨打电话确认框：显示提示语和号码，确认后打开拨号界面。
 */
public class CallDialog {

    /**
     * title may be empty; the number is shown after it.
     */
    public static void showDialg(final Context context, String title, final String phone) {
        // Plain concatenation: "Tel: " and "123" give "Tel: 123", and a null title would show as
        // the text null.
        final CustomDialog2 dialog = new CustomDialog2(context, title + phone);
        dialog.btn_custom_dialog_cancel.setText("取消");
        dialog.btn_custom_dialog_sure.setText("呼叫");
        dialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_DIAL only fills the dialer and places no call, so no call permission is
                // needed. For phone 123 the uri becomes tel:123.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // Lets startActivity work from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        // As in BaseDialog, only an Activity that is not finishing shows the dialog.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }
}
