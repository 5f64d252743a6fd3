/*
 * Collects a written reason for rejecting one resume and sends it through
 * FeedbackPresenter.refuseDelivery along with upid and the current user id. The job name and
 * designer name passed in the intent are only displayed. The presenter's listener reports the
 * result: a failure shows its message, and a success shows its message, broadcasts a resume-status
 * refresh and closes the screen.
 */
package com.fenronia.sjt.module.resume.feedback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.prirara.cube.utils.KeyBoardUtils;

import de.greenrobot.event.EventBus;

/**
 * 简历不合适
 */

public class ResumeUnfitActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.tv_feedback)
    TextView tvFeedback;

    private FeedbackPresenter mPresenter;
    private String upid;
    private String userId;
    private String jobName;
    private String designerName;

    /**
     * The three extra keys must match the getStringExtra keys read in initView, otherwise those
     * fields arrive null.
     */
    public static void newInstance(Context context, String upid, String jobName, String designerName) {
        Intent intent = new Intent(context, ResumeUnfitActivity.class);
        intent.putExtra("upid", upid);
        intent.putExtra("jobName", jobName);
        intent.putExtra("designerName", designerName);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_rsume_unfit;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("简历不合适");
        upid = getIntent().getStringExtra("upid");
        jobName = getIntent().getStringExtra("jobName");
        designerName = getIntent().getStringExtra("designerName");

        tvJobName.setText(jobName);
        tvPeople.setText(designerName);

        // userId is read once here and reused for every submission from this screen.
        userId = UserInfoManager.getInstance(this).getUserId();

        // initListerner registers a listener on mPresenter, so the presenter has to exist before
        // listeners are attached.
        mPresenter = new FeedbackPresenter(this);
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {
        mPresenter.setFeedbackListener(new FeedbackPresenter.FeedbackListener() {
            @Override
            public void onFeedbackSuccess(String msg) {
                ToastUtils.showBottomToast(msg);
                // REFRESH_RESUME_STATUS is posted before finish(), so subscribers hear of the
                // refusal as this screen closes.
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_RESUME_STATUS, null));
                finish();
            }

            // A failure only shows the error, which leaves the screen and the typed reason in
            // place for another try.
            @Override
            public void onFeedbackFail(String error) {
                ToastUtils.showBottomToast(error);
            }
        });
    }

    @OnClick(R.id.tv_feedback)
    public void onViewClicked() {
        // No request is sent unless checkInput passes.
        if (!checkInput()) return;

        mPresenter.refuseDelivery(upid, userId, etReason.getText().toString());
    }

    private boolean checkInput() {
        // Only an empty field is refused. A reason made of spaces, such as "   ", has length 3 and
        // passes.
        if (TextUtils.isEmpty(etReason.getText().toString())) {
            ToastUtils.showBottomToast("请填写不合适理由");
            return false;
        }
        return true;
    }

    @Override
    public boolean onMyBackClick() {
        // The soft keyboard is closed before the base back handling decides the result.
        KeyBoardUtils.closeKeybord(this, etReason);
        return super.onMyBackClick();
    }
}
