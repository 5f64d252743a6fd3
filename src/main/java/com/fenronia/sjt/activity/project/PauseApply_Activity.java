/*
 * Lets the user send a request to pause a project, with a reason, for the project id passed in the
 * intent under "pid". initView turns the title bar's right slot into a "发送" (send) text button.
 * Tapping it checks that the reason is not empty, then calls pauseApply with the stored user id.
 * On success, a toast says the request awaits the other side's confirmation and the screen closes.
 * On either failure callback it shows "暂停失败" and stays open so the user can resend.
 */
package com.fenronia.sjt.activity.project;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;

/**
 * 功能描述: 暂停申请页面
 */

public class PauseApply_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.et_content)
    EditText etContent;


    /**
     * Project id read from the launching intent; it is null if the extra was not supplied.
     */
    String pid;

    @Override
    protected int getView() {
        return R.layout.activity_stop_project_;
    }

    @Override
    protected void initView() {
        pid = getIntent().getStringExtra("pid");
        tvTiitleText.setText("暂停项目");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发送");
        ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.rl_right)
    public void onClick() {
        String content = etContent.getText().toString();
        // An empty reason stops here with a "please fill in the reason" toast, and nothing is
        // sent.
        if (content == null || content.equals("")) {
            ToastUtils.showBottomToast("请填写原因");
            return;
        }

        pauseApply(UserInfoManager.getInstance(context).getUserId(), pid, content);
    }


    /**
     * 发送暂停申请
     */
    public void pauseApply(String uid, String projectId, final String content) {
        UserRequest.pauseApply(context, uid, projectId, content, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                ToastUtils.showBottomToast("等待对方确认");
                finish();
            }

            @Override
            public void dataError(String response) {
                ToastUtils.showBottomToast("暂停失败");
            }

            @Override
            public void dataSucceedFlag0(String message) {
                ToastUtils.showBottomToast("暂停失败");
            }
        });
    }
}
