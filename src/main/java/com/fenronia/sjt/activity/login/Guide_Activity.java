/*
 * Pages through the guide screens in a ViewPager filled by Guide_Adapter. When the adapter reports
 * the enter action, the stored flag is cleared, the main screen opens and the guide closes.
 */
package com.fenronia.sjt.activity.login;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.adapter.Guide_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.config.TagConfig;
import com.prirara.cube.utils.SpUtil;

/**
 * 引导页：首次安装时由启动页进入，点击最后一页的进入按钮后不再显示
 */
public class Guide_Activity extends BaseActivity {

    @Bind(R.id.vp)
    ViewPager vp;

    Guide_Adapter guide_adapter;

    @Override
    protected int getView() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        // Kept in a field because initListerner attaches the enter callback to it later, so it
        // must be created here first.
        guide_adapter = new Guide_Adapter(context);
        vp.setAdapter(guide_adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
        guide_adapter.setEnterListner(new Guide_Adapter.EnterListner() {
            @Override
            public void erter() {
                // 只在这里清除首次安装标记，启动页之后直接进入主页
                SpUtil.setBoolean(context, TagConfig.firstInstall, false);
                startNewActicty(new Intent(context, MainActivity.class));
                // Finishing removes the guide from the back stack, so pressing back on the main
                // screen does not return here.
                finish();
            }
        });
    }
}
