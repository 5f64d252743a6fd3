/*
 * Shows a project stage's submitted result and records the reviewer's decision. initData loads the
 * stage content into tvContent. A tap on agree or refuse sends the decision for the same stagesId
 * through checkResult, which closes the screen on success.
 */
package com.fenronia.sjt.activity.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看阶段成果并验收
 */
public class SeeResult_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_content)
    TextView tvContent;

    /**
     * Stage id from the "stagesId" extra.
     */
    String stagesId;

    @Override
    protected int getView() {
        return R.layout.activity_see_result;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("查看成果");
        // A missing extra leaves stagesId null; the same value is used for both loading and
        // submitting.
        stagesId = getIntent().getStringExtra("stagesId");
    }

    @Override
    protected void initData() {
        UserRequest.seeResult(context, stagesId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                try {
                    // Without an rs object the text view keeps its layout content; a missing
                    // content field shows an empty string.
                    JSONObject rs = new JSONObject(response).optJSONObject("rs");
                    if (rs != null) {
                        tvContent.setText(rs.optString("content"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataError(String error) {
            }

            @Override
            public void dataSucceedFlag0(String message) {
            }
        });
    }

    @Override
    protected void initListerner() {

    }

    /**
     * 通过提交 1，不通过提交 0
     */
    @OnClick({R.id.tv_agree, R.id.tv_refuse})
    public void onClick(View view) {
        // Only tv_agree yields "1"; every other id, which here can only be tv_refuse, yields "0".
        checkResult(view.getId() == R.id.tv_agree ? "1" : "0");
    }

    private void checkResult(String checkState) {
        UserRequest.checkResult(context, stagesId, checkState, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                // The response body is not read; any reply on this path counts as accepted and
                // closes the screen.
                ToastUtils.showBottomToast("提交成功");
                finish();
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("提交失败");
            }

            @Override
            public void dataSucceedFlag0(String message) {
                ToastUtils.showBottomToast("提交失败");
            }
        });
    }
}
