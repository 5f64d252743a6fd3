/*
 * Screen for changing a project. initView sets the title, hides the right-hand icon and shows a
 * text action in its place. Clicks on that action or on the modify row arrive at onClick, which
 * separates them by view id.
 */
package com.fenronia.sjt.activity.project;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;

/**
 * Description:变更项目
 */

public class ChangeProject_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;//发布
    @Bind(R.id.rl_enterModify)
    RelativeLayout rlEnterModify;
    @Bind(R.id.et_content)
    EditText etContent;

    @Override
    protected int getView() {
        return R.layout.activity_change_project_;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("变更项目");
        // INVISIBLE keeps the icon's space reserved in the layout, unlike GONE.
        ivRight.setVisibility(View.INVISIBLE);
        tvRight.setText("发布");
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListerner() {

    }

    @OnClick({R.id.tv_right, R.id.rl_enterModify})
    public void onClick(View view) {
        // The cases match the two ids listed in @OnClick; a view with any other id passes through
        // the switch untouched.
        switch (view.getId()) {
            case R.id.tv_right:
                break;
            case R.id.rl_enterModify:
                break;
        }
    }
}
