/*
 * Lets a user register to join a group visit to an exhibition tied to a report id. newInstance
 * passes the id, name and dates as intent extras. initView shows them and, for a logged-in user,
 * asks the server whether an earlier registration exists, then prefills the form from it through
 * setData. Tapping join runs checkInput and then commitJoinLook, which posts the contact details
 * and closes the screen on success; the other button opens a call dialog.
 */
package com.fenronia.sjt.module.report;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.bean.IsJoinToExhibitionBean;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

/**
 * 参团报名观展
 */
public class JoinToLookExhibitionActivity extends BaseActivity {

    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_exhibition_name)
    TextView tvExhibitionName;
    @Bind(R.id.tv_exhibition_time)
    TextView tvExhibitionTime;
    @Bind(R.id.et_contact_name)
    EditText etContactName;
    @Bind(R.id.et_contact_phone)
    EditText etContactPhone;
    @Bind(R.id.tv_consult_service)
    TextView tvConsultService;
    @Bind(R.id.tv_join)
    TextView tvJoin;
    private int reportId = 0;

    /**
     * Starts the activity rather than returning it; the extra keys must match those read in
     * initView.
     */
    public static void newInstance(Context context, int reportId, String exhibitionName, String startTime, String endTime) {
        Intent intent = new Intent(context, JoinToLookExhibitionActivity.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("exhibition_name", exhibitionName);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_join_to_look_exhibition;
    }

    @Override
    protected void initView() {
        // The title is set before the intent is read, so it shows even when there are no extras.
        tvTiitleText.setText("参团观展报名");
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing.
            reportId = getIntent().getIntExtra("reportId", 0);
            String exhibitionName = getIntent().getStringExtra("exhibition_name");
            String startTime = getIntent().getStringExtra("start_time");
            String endTime = getIntent().getStringExtra("end_time");
            tvExhibitionName.setText(exhibitionName);
            setTimeText(startTime, endTime);
        }
        mLoadHelpView = new LoadHelpView(scrollView);
        // Guests see only the values from the intent; the loading view is shown only while the
        // lookup runs.
        if (UserInfoManager.getInstance(this).isLogin()) {
            mLoadHelpView.showLoading("");
            isApplyJoin();
        }
    }

    /**
     * A start of "A" and an end of "B" give "A-B" after the label; a single non-empty date is
     * shown alone; two empty dates clear the text.
     */
    private void setTimeText(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tvExhibitionTime.setText(String.format("展会时间：%s-%s", startTime, endTime));
        } else if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tvExhibitionTime.setText(String.format("展会时间：%s", endTime));
        } else if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            tvExhibitionTime.setText(String.format("展会时间：%s", startTime));
        } else {
            tvExhibitionTime.setText("");
        }
    }

    @Override
    protected void initListerner() {

    }

    private void isApplyJoin() {
        String userId = UserInfoManager.getInstance(context).getUserId();
        UserRequest.IsAddExhibitionOrder(context, userId, reportId, "参团观展报名", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                mLoadHelpView.dismiss();
                IsJoinToExhibitionBean isJoinToExhibitionBean = new Gson().fromJson(result, IsJoinToExhibitionBean.class);
                if (null == isJoinToExhibitionBean) {
                    return;
                }
                // Both success paths parse the reply the same way and prefill the form only when
                // its flag is 1 and rs is present; any other reply leaves the intent values in
                // place.
                if (isJoinToExhibitionBean.getFlag() == 1 && null != isJoinToExhibitionBean.getRs()) {
                    IsJoinToExhibitionBean.RsBean rsBean = isJoinToExhibitionBean.getRs();
                    setData(rsBean);
                }
            }

            @Override
            public void dataError(String result) {
                // An error only removes the loading view and leaves the form editable.
                mLoadHelpView.dismiss();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mLoadHelpView.dismiss();
                IsJoinToExhibitionBean isJoinToExhibitionBean = new Gson().fromJson(result, IsJoinToExhibitionBean.class);
                if (null == isJoinToExhibitionBean) {
                    return;
                }
                if (isJoinToExhibitionBean.getFlag() == 1 && null != isJoinToExhibitionBean.getRs()) {
                    IsJoinToExhibitionBean.RsBean rsBean = isJoinToExhibitionBean.getRs();
                    setData(rsBean);
                }
            }
        });
    }

    /**
     * Title and dates are replaced outright, while name and phone are filled only when the server
     * sent non-empty values, so blank fields keep what is already in the form.
     */
    private void setData(IsJoinToExhibitionBean.RsBean rsBean) {
        tvExhibitionName.setText(rsBean.getTitle());
        setTimeText(rsBean.getStartTime(), rsBean.getEndTime());
        if (!TextUtils.isEmpty(rsBean.getName())) {
            etContactName.setText(rsBean.getName());
        }
        if (!TextUtils.isEmpty(rsBean.getPhone())) {
            etContactPhone.setText(rsBean.getPhone());
        }
    }


    @OnClick({R.id.tv_consult_service, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_consult_service:
                // Opens the call dialog with a fixed service number.
                CallDialog.showDialg(context, "", "400-000-0000");
                break;
            case R.id.tv_join:
                if (checkInput()) {
                    // Nothing is sent unless checkInput passes, and checkInput shows its own toast
                    // when it fails.
                    commitJoinLook();
                }
                break;
        }
    }

    private void commitJoinLook() {
        // The remark joins reportId and the shown exhibition name, so reportId 12 with the name
        // Expo gives 12【Expo】; name and phone are sent as typed, without the trim that checkInput
        // applies.
        UserRequest.AddExhibitionOrder(JoinToLookExhibitionActivity.this, UserInfoManager.getInstance(JoinToLookExhibitionActivity.this).getUserId(),
                etContactName.getText().toString(), etContactPhone.getText().toString(), "参团观展报名", reportId + "【" + tvExhibitionName.getText().toString() + "】", true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        CommonRsBean commonRsBean = new Gson().fromJson(result, CommonRsBean.class);
                        if (null == commonRsBean) {
                            ToastUtils.showBottomToast("提交失败，请重试");
                            return;
                        }
                        // On this path a flag other than 1 shows nothing.
                        if (commonRsBean.getFlag() == 1) {
                            ToastUtils.showBottomToast("报名成功");
                            finish();
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        // A transport error only shows a retry toast, and the form stays filled.
                        ToastUtils.showBottomToast("提交失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        CommonRsBean commonRsBean = new Gson().fromJson(result, CommonRsBean.class);
                        if (null == commonRsBean) {
                            ToastUtils.showBottomToast("提交失败，请重试");
                            return;
                        }
                        if (commonRsBean.getFlag() == 1) {
                            ToastUtils.showBottomToast("报名成功");
                            finish();
                        } else if (commonRsBean.getFlag() == 0) {
                            ToastUtils.showBottomToast(commonRsBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Only the phone is checked: after trimming it must be non-empty and at least 11 characters
     * long, so a 10-character entry is rejected; the contact name may be empty.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etContactPhone.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写您的手机号码");
            return false;
        }
        if (etContactPhone.getText().toString().trim().length() < 11) {
            ToastUtils.showBottomToast("请填写正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and the view fields are null from here on.
        ButterKnife.unbind(this);

    }
}
