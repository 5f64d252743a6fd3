package com.fenronia.sjt.dialog.iosdialog.dialog.widget.base;

import android.content.Context;

/**
 * flyco's BaseDialog for the iOS-style dialogs; they read the context as {@code context}.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends com.flyco.dialog.widget.base.BaseDialog<T> {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }
}
