/*
 * Sends a request to stop a project, with a reason and a compensation amount. onClick requires
 * both inputs to be non-empty and passes them, the user id and the pid extra to stopApply. A
 * successful reply closes the screen with a toast saying the other party must confirm; any failure
 * keeps the screen open.
 */
package com.fenronia.sjt.activity.project;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;

/**
 * 终止项目申请：填写原因和补偿金额
 */
public class StopApply_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.et_price)
    EditText etPrice;

    /**
     * Project id from the "pid" extra.
     */
    String pid;

    @Override
    protected int getView() {
        return R.layout.activity_stop_apply;
    }

    @Override
    protected void initView() {
        // A missing extra leaves pid null.
        pid = getIntent().getStringExtra("pid");
        tvTiitleText.setText("终止项目");
        tvRight.setText("发送");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @OnClick(R.id.rl_right)
    public void onClick() {
        String content = etContent.getText().toString();
        // Only an exactly empty string is rejected; the reason is sent untrimmed.
        if (content.equals("")) {
            ToastUtils.showBottomToast("请填写原因");
            return;
        }
        // The amount is sent as the raw text; nothing here parses or range-checks it.
        String amount = etPrice.getText().toString();
        if (amount.equals("")) {
            ToastUtils.showBottomToast("请填写补偿金额");
            return;
        }
        stopApply(UserInfoManager.getInstance(context).getUserId(), pid, content, amount);
    }

    /**
     * 发送终止申请
     */
    public void stopApply(String uid, String projectId, String content, String amount) {
        // The response body is not read, and both failure paths show the same message.
        UserRequest.stopApply(context, uid, projectId, content, amount, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                ToastUtils.showBottomToast("等待对方确认");
                finish();
            }

            @Override
            public void dataError(String response) {
                ToastUtils.showBottomToast("终止失败");
            }

            @Override
            public void dataSucceedFlag0(String message) {
                ToastUtils.showBottomToast("终止失败");
            }
        });
    }
}
