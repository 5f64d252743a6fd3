/*
 * Lets the user confirm and submit a company's business-license details: company name,
 * registration number and legal person. The fields are prefilled from a CompanySubBean passed in
 * the launch intent, along with an image URL. Callers start it through newInstance. initView reads
 * those extras, fills the fields and enables the commit button only while the checkbox is ticked,
 * and initListerner keeps the button in step with later checkbox changes. A commit click validates
 * the fields, then sends the passed bean as JSON together with a JSON of the edited values. On a
 * success flag it records the verification state, posts two EventBus events, opens AuthActivity
 * and finishes.
 */
package com.fenronia.sjt.module.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.CompanySubBean;
import com.fenronia.sjt.bean.LicenseCertifyBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.StateButton;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseCertifyActivity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.et_license_num)
    EditText etLicenseNum;
    @Bind(R.id.et_legal_person)
    EditText etLegalPerson;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.btn_commit)
    StateButton btnCommit;
    /**
     * Bean from the launch intent; null when the extra is absent, in which case the fields start
     * empty and the user types them.
     */
    private CompanySubBean jsonBean;
    /**
     * Replaced in initView by the "imgUrl" extra, so it becomes null if that extra is missing.
     */
    private String imgUrlStr = "";


    /**
     * The extra keys "authBean" and "imgUrl" must match those read back in initView with
     * getSerializableExtra and getStringExtra.
     */
    public static void newInstance(Activity activity, CompanySubBean jsonBean, String img_url) {
        Intent intent = new Intent(activity, LicenseCertifyActivity.class);
        intent.putExtra("authBean", jsonBean);
        intent.putExtra("imgUrl", img_url);
        activity.startActivity(intent);
    }


    @Override
    protected int getView() {
        return R.layout.activity_license_certify;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("营业执照认证");
        jsonBean = (CompanySubBean) getIntent().getSerializableExtra("authBean");
        imgUrlStr = getIntent().getStringExtra("imgUrl");
        if (jsonBean != null) {
            initLicenseData(jsonBean);

        }
        // The button's first state mirrors the checkbox's initial state; the listener in
        // initListerner only reacts to later changes.
        if (checkbox.isChecked()) {
            btnIsEnabled(true);
        } else {
            btnIsEnabled(false);
        }

    }

    /**
     * Copies name, registration number and legal person from the bean into the three editable
     * fields.
     */
    private void initLicenseData(CompanySubBean jsonBean) {
        etCompanyName.setText(jsonBean.getName());
        etLicenseNum.setText(jsonBean.getReg_num());
        etLegalPerson.setText(jsonBean.getPerson());
    }

    /**
     * Equivalent to btnCommit.setEnabled(b).
     */
    private void btnIsEnabled(boolean b) {
        if (b) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnIsEnabled(true);
                } else {
                    btnIsEnabled(false);
                }

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call fills them from the layout.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        // Only the commit button's id is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_commit:
                if(checkInput()){
                    Gson gson = new Gson();
                    // The bean as it arrived is sent unchanged as resultJson; Gson writes the text
                    // "null" when the bean is null.
                    String type = gson.toJson(jsonBean);
                    JSONObject jb = new JSONObject();
                    try {
                        // Plain spaces are stripped, so "AB 12 34" is sent as "AB1234"; other
                        // whitespace is kept.
                        jb.put("name", etCompanyName.getText().toString().replaceAll(" ", ""));
                        jb.put("reg_num", etLicenseNum.getText().toString().replaceAll(" ", ""));
                        jb.put("person", etLegalPerson.getText().toString().replaceAll(" ", ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // compName is the raw field text with spaces kept, unlike the values in
                    // inputJson.
                    submitInfo(imgUrlStr, etCompanyName.getText().toString(),  type, jb.toString());
                }

                break;
        }
    }


    /**
     * Sends the current user id with the image URL, company name and both JSON strings. The
     * listener then handles success, error and flag-0 replies.
     */
    public void submitInfo(String imgUrl, String compName,  String resultJson, String inputJson) {
        UserRequest.subUserCertify(this, UserInfoManager.getInstance(this).getUserId(), imgUrl, compName, resultJson, inputJson, new HttpTaskListener() {
            @Override
            public void dataSucceed(String baseData) {
                // Only flag 1 counts as success. Otherwise the server's msg is shown, or a generic
                // failure toast when msg is empty.
                LicenseCertifyBean data = new Gson().fromJson(baseData, LicenseCertifyBean.class);
                if (data == null) {
                    ToastUtils.showBottomToast("认证失败");
                    return;
                }
                if (data.getFlag() == 1) {
                    subUserCertifySuccess(data);
                } else if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showBottomToast(data.getMsg());
                } else {
                    ToastUtils.showBottomToast("认证失败");
                }
            }

            @Override
            public void dataError(String result) {
                // The error body is parsed as a CommonBean and handled the same way as a
                // non-success reply.
                CommonBean data = new Gson().fromJson(result, CommonBean.class);
                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showBottomToast(data.getMsg());
                } else {
                    ToastUtils.showBottomToast("认证失败");
                }
            }

            @Override
            public void dataSucceedFlag0(String response) {
                CommonBean data = new Gson().fromJson(response, CommonBean.class);
                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showBottomToast(data.getMsg());
                } else {
                    ToastUtils.showBottomToast("认证失败");
                }
            }

        });

    }

    /**
     * A curstate of 1 or 2 is stored as "1" or "2". Any other value leaves the stored verify state
     * unchanged, while isVerify is set to "1" in every case.
     */
    public void subUserCertifySuccess(LicenseCertifyBean data) {
        ToastUtils.showBottomToast(data.getMsg());
        switch (data.getRs().getCurstate()) {
            case 1:
                UserInfoManager.getInstance(this).setVerifyState("1");
                break;
            case 2:
                UserInfoManager.getInstance(this).setVerifyState("2");
                break;
        }
        UserInfoManager.getInstance(this).setIsVerify("1");

        // Both events go to EventBus subscribers. After them, this screen opens AuthActivity and
        // closes itself.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LICENSE_VERIFY_SUCCESS, null));
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_ONE_ACTIVITY, null));
        Intent intent = new Intent(LicenseCertifyActivity.this, AuthActivity.class);
        startNewActicty(intent);
        finish();
    }





    /**
     * Checks the fields in order and stops at the first empty one, so only one toast appears. Only
     * zero-length text fails; text made only of spaces passes.
     */
    private boolean checkInput() {
        if(TextUtils.isEmpty(etCompanyName.getText().toString())){
            ToastUtils.showBottomToast("公司名称不能为空");
            return false;
        }
        if(TextUtils.isEmpty(etLicenseNum.getText().toString())){
            ToastUtils.showBottomToast("证件号码不能为空");
            return false;
        }
        if(TextUtils.isEmpty(etLegalPerson.getText().toString())){
            ToastUtils.showBottomToast("公司法人不能为空");
            return false;
        }
        return true;
    }



}
