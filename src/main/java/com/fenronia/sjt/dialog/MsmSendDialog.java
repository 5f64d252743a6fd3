/*
 * Stores a context and creates a Dialog for it with the MyDialog style when constructed.
 */
package com.fenronia.sjt.dialog;

import android.app.Dialog;
import android.content.Context;

import com.fenronia.sjt.R;

public class MsmSendDialog {

    Context context;
    Dialog dialog;

    public MsmSendDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }
}
