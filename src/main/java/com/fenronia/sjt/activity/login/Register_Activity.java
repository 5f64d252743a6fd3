/*
 * Completes a registration whose phone number has already been checked. The SMS key, phone number
 * and code arrive as intent extras, and the user types a login name and the password twice. The
 * values go to UserRequest.regist together with the device IP. Validation runs in a fixed order
 * and stops at the first failure with a toast. A reply with flag 1 shows success, sends a
 * broadcast and closes the screen; other replies show the server's message.
 */
package com.fenronia.sjt.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;
import com.prirara.cube.utils.PhoneUtils;

/**
 * 企业注册：验证码校验通过后设置账号和密码
 */
public class Register_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_userName)
    EditText etUserName;
    @Bind(R.id.et_passw)
    EditText etPassw;
    @Bind(R.id.et_configPassw)
    EditText etConfigPassw;

    /**
     * Filled from intent extras in initView and passed on unchanged to the request; a missing
     * extra stays null.
     */
    String smsKey;
    String phoneNumber;
    String vcode;

    @Override
    protected int getView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("企业注册");
        smsKey = getIntent().getStringExtra("smsKey");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        vcode = getIntent().getStringExtra("vcode");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }

    @OnClick(R.id.tv_confim)
    public void onClick(View view) {
        // Only the login name is trimmed; passwords are taken as typed, so spaces count toward
        // them.
        String account = etUserName.getText().toString().trim();
        String passw = etPassw.getText().toString();
        String configPassw = etConfigPassw.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showBottomToast("请输入登录名");
            return;
        }
        if (passw.equals("")) {
            ToastUtils.showBottomToast("请输入密码");
            return;
        }
        // The match is checked before the length: 123456 and 123457 report the mismatch, while abc
        // in both fields passes the match and is then rejected as shorter than 6 characters.
        if (!passw.equals(configPassw)) {
            ToastUtils.showBottomToast("两次密码不一致");
            return;
        }
        if (passw.length() < 6) {
            ToastUtils.showBottomToast("密码最少6位数");
            return;
        }
        regist(account, passw);
    }

    /**
     * 注册成功后广播 RegistSuccessReceiver，关闭验证码页
     */
    private void regist(String account, String passw) {
        // Sends the typed account and password with the phone, code and SMS key from the earlier
        // step, plus the device IP from PhoneUtils.
        UserRequest.regist(context, account, phoneNumber, vcode, smsKey, passw, PhoneUtils.getIPAddress(), new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // A null bean from an empty body shows nothing; a flag other than 1 shows the
                // server's message and keeps the form open.
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && commonBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("注册成功");
                    sendBroadcast(new Intent("RegistSuccessReceiver"));
                    finish();
                } else if (commonBean != null) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                // The error string is ignored and one fixed failure toast is shown.
                ToastUtils.showBottomToast("注册失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }
        });
    }
}
