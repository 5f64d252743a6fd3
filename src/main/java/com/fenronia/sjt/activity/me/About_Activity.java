/*
 * Shows a fixed title and the app's version name from AppInfoUtils, prefixed with a capital V, on
 * the about screen; nothing else is loaded.
 */
package com.fenronia.sjt.activity.me;

import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.utils.AppInfoUtils;

/**
 * 关于我们
 */
public class About_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("关于我们");
        tvVersion.setText("V" + AppInfoUtils.getVersionName());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }
}
