/*
 * Shows a system message as a web page. newInstance packs a message id and URL into an Intent, and
 * initView reads them back, loads the URL with JavaScript enabled and keeps link clicks inside the
 * same WebView, while a WebChromeClient drives a progress bar. The back key steps back through the
 * WebView history before closing the screen. The lifecycle overrides pause, resume and tear down
 * the WebView in step with the activity.
 */
package com.fenronia.sjt.activity.messge;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.utils.WebViewManager;

public class SysMsgDetActivity extends BaseActivity {

    /**
     * These are the Intent extra keys shared by newInstance and initView; both are non-final
     * statics, so reassigning one changes the key on both sides.
     */
    public static String MSG_ID = "msg_id";
    public static String MSG_URL = "msg_url";
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.webView)
    WebView mWebContent;

    private String msgId = "0";

    private String msgUrl = "";
    private int mWebViewHeight;

    /**
     * id and msgUrl travel as string extras under MSG_ID and MSG_URL and are read back in
     * initView.
     */
    public static void newInstance(Context context, String id, String msgUrl) {
        Intent intent = new Intent(context, SysMsgDetActivity.class);
        intent.putExtra(MSG_ID, id);
        intent.putExtra(MSG_URL, msgUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_sys_msg_det;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // These overwrite the field defaults with whatever the Intent carries, so a missing extra
        // leaves null rather than "0" or "".
        msgId = getIntent().getStringExtra(MSG_ID);
        msgUrl = getIntent().getStringExtra(MSG_URL);

        tvTiitleText.setText("消息");

        // A null or empty URL skips loading, which leaves the WebView blank, while the progress
        // bar setup below still runs.
        if (!TextUtils.isEmpty(msgUrl)) {
            mWebContent.getSettings().setJavaScriptEnabled(true);
            mWebContent.loadUrl(msgUrl);
            // Loading each clicked URL into the same view and returning true keeps navigation
            // inside this WebView, which is what gives the back key a history to walk.
            mWebContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mWebContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again if it was hidden, so a
                // new page load after completion brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == progressBar.getVisibility())
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }

    @Override
    protected void initListerner() {

    }

    //按返回键显示上一个网页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, back goes one page back and consumes the key. Without history, the
        // activity finishes and the key is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebContent.canGoBack()) {
                mWebContent.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The first configuration change records the current height. Later changes reset the
        // layout height to that recorded value whenever it differs, e.g. recorded 800 and now 600
        // sets the height back to 800.
        if (mWebViewHeight == 0) {
            mWebViewHeight = mWebContent.getHeight();
        }
        if (mWebContent.getHeight() != mWebViewHeight) {
            mWebContent.getLayoutParams().height = mWebViewHeight;
        }
    }

    @Override
    public void onResume() {
        if (mWebContent != null) {
            mWebContent.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mWebContent != null) {
            mWebContent.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mWebContent != null) {
            // The order is: content replaced, view removed from its parent, children removed, then
            // destroy(). The null check covers a WebView that was never bound.
            WebViewManager.loadData(mWebContent, "");
            ((ViewGroup) mWebContent.getParent()).removeView(mWebContent);
            mWebContent.removeAllViews();
            mWebContent.destroy();
        }
        super.onDestroy();
    }

}
