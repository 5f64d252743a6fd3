/*
 * Static helper that shows a CustomDialog2 with the given message and two buttons relabelled to
 * exit the app and to log in again. Either button dismisses the dialog, calls its setNull, then
 * notifies the optional ClickListner: cancel for exit and confirm for re-login. The listener
 * decides what each choice actually does.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.sjt.widget.CustomDialog2;

public class RemoteLoginDialog {
    public RemoteLoginDialog() {
    }

    public static void showDialg(Context context, String content, final RemoteLoginDialog.ClickListner listner) {
        final CustomDialog2 dialog = new CustomDialog2(context, content);
        dialog.btn_custom_dialog_cancel.setText("退出App");
        dialog.btn_custom_dialog_sure.setText("重新登录");
        dialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both handlers dismiss and call setNull before the listener runs, so the dialog
                // is finished with before any follow-up action starts.
                dialog.dismiss();
                dialog.setNull();
                if(listner!=null)
                    listner.cancel();
            }
        });
        dialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                dialog.setNull();
                if (listner != null) {
                    listner.confirm();
                }

            }
        });
        dialog.show();
    }

    public interface ClickListner{
        void cancel();
        void confirm();
    }
}
