/*
 * Collects a project evaluation and submits it. initData fetches the available labels and adds
 * each one as a view in flowLayout. On commit, onClick reads the star count and joins the ids of
 * the selected labels. It passes them, with the text and the anonymity box, to projectEvaluate,
 * which closes the screen once the request succeeds.
 */
package com.fenronia.sjt.activity.project;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CustomLableUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.FlowLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价项目：星级、评价标签、内容、是否匿名
 */
public class Comment_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Project id from the "pid" extra.
     */
    String pid;

    @Override
    protected int getView() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("评价");
        // A missing extra leaves pid null; it is read once here and sent with the evaluation.
        pid = getIntent().getStringExtra("pid");
    }

    @Override
    protected void initData() {
        getEvaluateTag();
    }

    @Override
    protected void initListerner() {

    }

    /**
     * 评价标签，每个标签的 tabId 是标签id，点选后提交
     */
    private void getEvaluateTag() {
        UserRequest.getEvaluateTag(context, UserInfoManager.getInstance(context).getUserId(), new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                try {
                    // optJSONArray gives null when rs is absent or not an array, and the loop
                    // guard then adds no labels. Malformed JSON or a non-object entry raises
                    // JSONException, which stops adding labels at that point.
                    JSONArray rs = new JSONObject(response).optJSONArray("rs");
                    for (int i = 0; rs != null && i < rs.length(); i++) {
                        JSONObject tag = rs.getJSONObject(i);
                        // optString yields an empty string for a missing field; the ID value is
                        // passed as the label's id, which onClick later collects.
                        CustomLableUtils.addLable(context, flowLayout, tag.optString("title"), false, tag.optString("ID"));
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

    @OnClick(R.id.tv_commit)
    public void onClick(View view) {
        // The float rating is truncated: 3.5 stars submits 3, and 0.5 becomes 0, which is rejected
        // like no rating.
        int star = (int) ratingBar.getRating();
        if (star == 0) {
            ToastUtils.showBottomToast("请选择评分");
            return;
        }
        // 选中的标签id，逗号分隔
        StringBuilder tags = new StringBuilder();
        // Children whose tag is not a CustomLableUtils.Hold are skipped. For labels with ids 4, 7
        // and 9 where only the last two are selected, tags becomes "7,9"; with none selected it
        // stays empty.
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            Object tag = flowLayout.getChildAt(i).getTag();
            if (tag instanceof CustomLableUtils.Hold && ((CustomLableUtils.Hold) tag).tag) {
                if (tags.length() > 0) {
                    tags.append(",");
                }
                tags.append(((CustomLableUtils.Hold) tag).tabId);
            }
        }
        // The score goes out as text, so 3 becomes "3"; the content may be empty.
        projectEvaluate(star + "", tags.toString(), etContent.getText().toString(), checkbox.isChecked());
    }

    private void projectEvaluate(String score, String tags, String content, boolean isAnonymous) {
        UserRequest.projectEvaluate(context, UserInfoManager.getInstance(context).getUserId(), pid, score, tags, content, isAnonymous, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                ToastUtils.showBottomToast("评价成功");
                finish();
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("评价失败");
            }

            @Override
            public void dataSucceedFlag0(String message) {
                // Shows the server's msg when present; when it is missing or the JSON cannot be
                // parsed, a fixed failure text is shown instead.
                try {
                    String msg = new JSONObject(message).optString("msg");
                    ToastUtils.showBottomToast(TextUtils.isEmpty(msg) ? "评价失败" : msg);
                } catch (JSONException e) {
                    ToastUtils.showBottomToast("评价失败");
                }
            }
        });
    }
}
