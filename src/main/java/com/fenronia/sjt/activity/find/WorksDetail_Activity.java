/*
 * Shows the works detail layout with a fixed title; no intent extras are read and no data is
 * loaded or listened for.
 */
package com.fenronia.sjt.activity.find;

import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;

/**
 * 作品详情（买作品列表的示例作品，只带列表位置 position）
 */
public class WorksDetail_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Override
    protected int getView() {
        return R.layout.activity_works_detail;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("作品详情");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }
}
