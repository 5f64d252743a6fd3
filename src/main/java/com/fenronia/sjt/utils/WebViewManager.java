/*
 * Shows an HTML string in a WebView with no base URL and no history URL.
 */
package com.fenronia.sjt.utils;

import android.webkit.WebView;

/**
 * WebView 内容
 */
public class WebViewManager {

    /**
     * 以 html 文本加载（utf-8）
     */
    public static void loadData(WebView webView, String data) {
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }
}
