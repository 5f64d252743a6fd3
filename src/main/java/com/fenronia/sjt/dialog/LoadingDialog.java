package com.fenronia.sjt.dialog;

import android.content.Context;

import com.fenronia.sjt.utils.LodingUtils;

/**
 * The loading dialog of utils.LodingUtils under the name the publish screens use.
 */
public class LoadingDialog extends LodingUtils {

    public LoadingDialog(Context context) {
        super(context);
    }
}
