/*
 * Receives JsInjectObject's picture clicks as an image list plus an index, and keeps the Context
 * supplied when constructed.
 */
package com.fenronia.sjt.utils.js;

import android.content.Context;

import java.util.ArrayList;

public class JsInjectHandler implements JsInjectObject.JsInjectCallback{
    private Context mContext;
    public JsInjectHandler(Context context) {
        mContext = context;
    }

    @Override
    public void onPicClick(ArrayList<String> data, int position) {
    }

}
