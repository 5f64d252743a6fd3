/*
 * Binds an email address to the logged-in user in two server round trips. A send-code tap
 * validates the email, requests a code and keeps the key from the reply in emailKey. A confirm tap
 * checks that a key and a typed code exist, then hands them to bindingEmail with the user id. A
 * reply with flag 1 saves the email in UserInfoManager and closes the screen; other replies only
 * show a message.
 */
package com.fenronia.sjt.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.Vcode_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.StringUtil;

/**
 * 邮箱绑定
 */
public class EmaillBinding_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_eamil)
    EditText etEamil;
    @Bind(R.id.et_vcode)
    EditText etVcode;

    /**
     * 发送邮箱验证码返回的key，绑定时一起提交
     */
    String emailKey = "";

    @Override
    protected int getView() {
        return R.layout.activity_emaill_binding;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("邮箱绑定");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }

    @OnClick({R.id.tv_send_vcode, R.id.tv_confim})
    public void onClick(View view) {
        // Both buttons pass through this check, so an invalid address also blocks confirm; the
        // trimmed text is what gets sent and later stored.
        final String email = etEamil.getText().toString().trim();
        if (!StringUtil.isEmail(email)) {
            ToastUtils.showBottomToast("邮箱格式有误");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_vcode:
                // 2 = 绑定邮箱
                UserRequest.getEmailCode(context, email, "2", new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        Vcode_Bean vcode_bean = new Gson().fromJson(result, Vcode_Bean.class);
                        if (vcode_bean != null && vcode_bean.getRs() != null) {
                            // A later successful send overwrites the key, so confirm submits the
                            // newest one. If rs has no key, emailKey becomes null and the confirm
                            // check treats it as not yet fetched.
                            emailKey = vcode_bean.getRs().getKey();
                            ToastUtils.showBottomToast("验证码已发送");
                        }
                    }

                    @Override
                    public void dataError(String error) {
                        ToastUtils.showBottomToast("验证码发送失败");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // This path never touches emailKey, so a key from an earlier send stays
                        // usable; a toast appears only when msg is non-empty.
                        Vcode_Bean vcode_bean = new Gson().fromJson(result, Vcode_Bean.class);
                        if (vcode_bean != null && !TextUtils.isEmpty(vcode_bean.getMsg())) {
                            ToastUtils.showBottomToast(vcode_bean.getMsg());
                        }
                    }
                });
                break;
            case R.id.tv_confim:
                // An empty key means no send-code reply with a key has arrived since this screen
                // opened.
                if (TextUtils.isEmpty(emailKey)) {
                    ToastUtils.showBottomToast("请先获取验证码");
                    return;
                }
                // Unlike the email, the code is not trimmed before the empty check or the request.
                String code = etVcode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showBottomToast("请输入验证码");
                    return;
                }
                bindingEmail(email, code);
                break;
        }
    }

    private void bindingEmail(final String email, String code) {
        UserRequest.bindingEmail(context, UserInfoManager.getInstance(context).getUserId(), email, emailKey, code, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                // Only flag 1 counts as success; a parsed reply with any other flag keeps the
                // screen open and shows the server's msg.
                if (commonBean != null && commonBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("绑定成功");
                    // 返回账号绑定页时 onResume 读到新邮箱
                    UserInfoManager.getInstance(context).setEnail(email);
                    finish();
                } else if (commonBean != null) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                // A failed request leaves emailKey as it was, so confirm can be tried again
                // without asking for a new code.
                ToastUtils.showBottomToast("绑定失败");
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
