/*
 * Collects a contact name, phone, exhibition name and remark, and submits them through
 * UserRequest.AddWorkOrder. initView fills the fields from stored preference values, and onStop
 * writes the current text back as a draft. A successful submit sets isClearData, so the onStop
 * that follows wipes those four keys instead of saving them. Clicks on the commit view must pass
 * checkInput before commitDemand sends the request, and the result arrives in an HttpTaskListener
 * callback.
 */
package com.fenronia.sjt.module.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

/**
 * 功能描述：提交报告需求
 */
public class CommitReportDemandActivity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_contact_name)
    EditText etContactName;
    @Bind(R.id.et_contact_phone)
    EditText etContactPhone;
    @Bind(R.id.et_exhibition_name)
    EditText etExhibitionName;
    @Bind(R.id.et_exhibition_remark)
    EditText etExhibitionRemark;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Set only after the server reports flag 1. It decides whether onStop clears or saves the
     * draft, and it is never reset for this instance.
     */
    private boolean isClearData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getView() {
        return R.layout.activity_commit_report_demand;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("提交报告需求");
        // Each field is filled only when its stored value is non-empty and is left unchanged
        // otherwise.
        if (!TextUtils.isEmpty(SpUtil.getString(context, "design_report_contact_name"))) {
            etContactName.setText(SpUtil.getString(context, "design_report_contact_name"));
        }
        if (!TextUtils.isEmpty(SpUtil.getString(context, "design_report_contact_phone"))) {
            etContactPhone.setText(SpUtil.getString(context, "design_report_contact_phone"));
        }
        // Runs after the stored phone was applied, so a non-empty mobile from UserInfoManager
        // replaces the draft phone.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance(this).getMobile())) {
            etContactPhone.setText(UserInfoManager.getInstance(this).getMobile());
        }
        if (!TextUtils.isEmpty(SpUtil.getString(context, "design_report_exhibition_name"))) {
            etExhibitionName.setText(SpUtil.getString(context, "design_report_exhibition_name"));
        }
        if (!TextUtils.isEmpty(SpUtil.getString(context, "design_report_exhibition_remark"))) {
            etExhibitionRemark.setText(SpUtil.getString(context, "design_report_exhibition_remark"));
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // Only tv_commit is bound to this handler, and submission happens only when checkInput
        // passes.
        switch (view.getId()) {
            case R.id.tv_commit:
                if (checkInput()) {
                    commitDemand();
                }
                break;
        }
    }

    //提交设计报告需求
    private void commitDemand() {
        // Sends the untrimmed field text, while checkInput and onStop work on trimmed text. The
        // fixed string is passed as its own argument, between the phone and the exhibition name.
        UserRequest.AddWorkOrder(this, UserInfoManager.getInstance(this).getUserId(),
                etContactName.getText().toString(), etContactPhone.getText().toString(),
                "设计报告需求",
                etExhibitionName.getText().toString(), etExhibitionRemark.getText().toString(), true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String response) {
                        CommonRsBean bean = new Gson().fromJson(response, CommonRsBean.class);
                        // A null parse or any flag other than 1 leaves the screen open and keeps
                        // the draft. On success, finish() leads to onStop, which then clears the
                        // stored values.
                        if (bean != null && bean.getFlag() == 1) {
                            isClearData = true;
                            ToastUtils.showBottomToast("提交成功");
                            finish();
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String response) {

                    }

                    @Override
                    public void dataError(String data) {

                    }
                });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // After a successful submit, all four keys are reset to empty strings. Otherwise only
        // non-empty trimmed values are saved, so a field the user emptied keeps its previously
        // stored value.
        if (isClearData) {
            SpUtil.setString(context, "design_report_contact_name", "");
            SpUtil.setString(context, "design_report_contact_phone", "");
            SpUtil.setString(context, "design_report_exhibition_name", "");
            SpUtil.setString(context, "design_report_exhibition_remark", "");
        } else {
            if (!TextUtils.isEmpty(etContactName.getText().toString().trim())) {
                SpUtil.setString(context, "design_report_contact_name", etContactName.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(etContactPhone.getText().toString().trim())) {
                SpUtil.setString(context, "design_report_contact_phone", etContactPhone.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(etExhibitionName.getText().toString().trim())) {
                SpUtil.setString(context, "design_report_exhibition_name", etExhibitionName.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(etExhibitionRemark.getText().toString().trim())) {
                SpUtil.setString(context, "design_report_exhibition_remark", etExhibitionRemark.getText().toString().trim());
            }
        }
    }

    //检查输入数据
    private boolean checkInput() {
        // Checks run in order and stop at the first failure with a toast: the phone is present,
        // the phone has at least 11 trimmed characters, and the exhibition name is present. For
        // example, " 1380013800 " trims to 10 characters and is rejected. The name and remark are
        // never required.
        if (TextUtils.isEmpty(etContactPhone.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写联系电话");
            return false;
        }
        if (etContactPhone.getText().toString().trim().length() < 11) {
            ToastUtils.showBottomToast("请填写正确的联系手机号码");
            return false;
        }
        if (TextUtils.isEmpty(etExhibitionName.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写展会名称");
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields. onStop has already run by this point, so its field reads are
        // unaffected.
        ButterKnife.unbind(this);
    }
}
