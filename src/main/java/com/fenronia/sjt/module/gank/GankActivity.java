/*
 * Hosts the design articles screen: it sets the title and places a single DryGoodsListFragment in
 * fl_content.
 */
package com.fenronia.sjt.module.gank;

import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;

/**
 * 设计干货：全部/专访/约稿/调查/资讯各栏目的文章
 */
public class GankActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Override
    protected int getView() {
        return R.layout.activity_gank;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设计干货");
        // When the activity is recreated, the system restores the earlier fragment, so a second
        // copy is added only when none is present.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new DryGoodsListFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }
}
