/*
 * Hosts the category application form. It reads the theme id from the launching intent and places
 * a form fragment built with that id into the content container. The back button closes the
 * screen, and the clear button is passed on to that fragment.
 */
package com.fenronia.sjt.module.theme.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;

/**
 * 申请需要的参考图品类页面
 */
public class ApplyReferenceTypeActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.fl_content)
    FrameLayout flContent;

    //主题Id
    private int themeId = 0;
    /**
     * Kept so that the clear button reaches the same fragment instance that was committed.
     */
    private ApplyReferenceTypeFragment typeFragment;

    @Override
    protected void initView() {
        if (getIntent() != null) {
            themeId = getIntent().getIntExtra("themeId", 0);
        }
    }

    @Override
    protected void initData() {
        // Relies on themeId having been read in initView; when the intent has no extra, 0 is
        // passed on.
        typeFragment = (ApplyReferenceTypeFragment) ApplyReferenceTypeFragment.newInstance(themeId);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // transaction can then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, typeFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_apply_reference_type;
    }


    @OnClick({R.id.rl_back, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_clear:
                // typeFragment is null until initData runs, so a clear tap before then does
                // nothing.
                if (typeFragment != null) {
                    typeFragment.clearData();
                }
                break;
        }
    }
}
