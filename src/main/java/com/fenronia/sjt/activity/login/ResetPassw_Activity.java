/*
 * Sets a new password after a phone number has been checked. The SMS key, phone number and code
 * come from intent extras. The new password is entered twice, validated, and sent through
 * UserRequest.reSetPassw. On a flag of 1 the screen posts an EventBus event and closes; other
 * replies and errors end in a toast and leave the form open.
 */
package com.fenronia.sjt.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * 找回密码：验证码校验通过后设置新密码
 */
public class ResetPassw_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_newPassw)
    EditText etNewPassw;
    @Bind(R.id.et_configPassw)
    EditText etConfigPassw;

    /**
     * Read once in initView and forwarded as they are; a missing extra stays null.
     */
    String smsKey;
    String phoneNumber;
    String vcode;

    @Override
    protected int getView() {
        return R.layout.activity_reset_passw;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("找回密码");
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
        // Neither field is trimmed, so leading or trailing spaces become part of the password.
        String newPassw = etNewPassw.getText().toString();
        String configPassw = etConfigPassw.getText().toString();
        if (newPassw.equals("")) {
            ToastUtils.showBottomToast("请输入新密码");
            return;
        }
        // Checks run in this order: empty, then match, then length. A 5-character password typed
        // identically twice passes the match check and is then stopped by the 6-character minimum.
        if (!newPassw.equals(configPassw)) {
            ToastUtils.showBottomToast("两次密码不一致");
            return;
        }
        if (newPassw.length() < 6) {
            ToastUtils.showBottomToast("密码最少6位数");
            return;
        }
        reSetPassw(newPassw);
    }

    /**
     * 重置成功后发23号事件，关闭验证码页
     */
    private void reSetPassw(String newPassw) {
        // Forwards the phone, code and SMS key gathered in the verification step along with the
        // new password.
        UserRequest.reSetPassw(context, "", phoneNumber, vcode, smsKey, newPassw, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && commonBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("密码重置成功");
                    // The event carries null data; only its what value identifies it.
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_FINDPASS_ACTIVITY, null));
                    finish();
                } else if (commonBean != null) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                // Any transport error gives the same fixed toast, and the error text is dropped.
                ToastUtils.showBottomToast("重置失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                // Stays silent when the flag-0 reply carries no message.
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }
        });
    }
}
