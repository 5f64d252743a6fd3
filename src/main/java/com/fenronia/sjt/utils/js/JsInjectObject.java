/*
 * Passes picture clicks from a WebView script to Java. onPicClick takes a comma-separated image
 * list and an index as strings and posts to a Handler. The posted work then hands the parsed list
 * and position to the callback.
 */
package com.fenronia.sjt.utils.js;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

public class JsInjectObject {

    public static String JS_INJECT_ALIAS = "contact";

    private Handler mHandler;

    public interface JsInjectCallback {
        void onPicClick(ArrayList<String> data, int position);
    }
    private JsInjectCallback mCallback;

    public JsInjectObject(JsInjectCallback callback) {
        mCallback = callback;
    }

    /**
     * Created on first use, so it binds to the Looper of the first thread that reaches here.
     */
    private Handler getHandler() {
        if(mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }

    // 加此标签的接口才能在js中获取到
    @JavascriptInterface
    public void onPicClick(final String index, final String imgsArrary){
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if(TextUtils.isEmpty(imgsArrary)) {
                    return;
                }
                String[] images = imgsArrary.split(",");
                ArrayList<String> arrayList = new ArrayList<>();
                for(String item : images) {
                    arrayList.add(item);
                }
                int i = 0;
                try {
                    // A non-numeric index falls back to 0.
                    i = Integer.valueOf(index);
                } catch (NumberFormatException e) {
                }
                // Drops the click if the index is past the list; e.g. "a,b" with index "2" gives a
                // list of size 2, so nothing is reported.
                if(i>=arrayList.size() || mCallback == null) {
                    return;
                }
                mCallback.onPicClick(arrayList, i);
            }
        });


    }

}
