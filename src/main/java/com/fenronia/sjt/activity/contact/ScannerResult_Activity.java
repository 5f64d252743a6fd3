/*
 * Displays the raw text of a scan, handed over in the "result" intent extra, under a fixed title;
 * there is no data loading and there are no listeners.
 */
package com.fenronia.sjt.activity.contact;

import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;

/**
 * 扫描结果：不是设计师或企业二维码时显示扫到的原文
 */
public class ScannerResult_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_result)
    TextView tvResult;

    @Override
    protected int getView() {
        return R.layout.activity_scanner_result;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("扫描结果");
        // A missing extra gives null, which a TextView shows as empty text.
        tvResult.setText(getIntent().getStringExtra("result"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }
}
