/*
 * Binds a new phone number to the logged-in user. A send-code tap validates the number, requests a
 * code and keeps the reply's key in the key field. A confirm tap needs both that key and a typed
 * code; bandingPhone then submits user id, phone, key and code. Flag 1 saves the number through
 * UserInfoManager and closes the screen; other replies only show a message.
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
import com.prirara.cube.utils.RegexUtil;

/**
 * 手机绑定
 */
public class MobileBinding_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @Bind(R.id.et_vcode)
    EditText etVcode;

    /**
     * 发送验证码返回的key，绑定时一起提交
     */
    String key = "";

    @Override
    protected int getView() {
        return R.layout.activity_mobile_binding;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("手机绑定");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }

    @OnClick({R.id.tv_send_vcode, R.id.tv_confim})
    public void onClick(View view) {
        // The number is read fresh on each tap, without trimming. Both buttons must pass the same
        // format check, so a bad number blocks confirm too.
        final String phone = etPhoneNumber.getText().toString();
        if (!RegexUtil.isPhoneNumber(phone)) {
            ToastUtils.showBottomToast("手机号码有误");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_vcode:
                // 7 = 验证新手机
                UserRequest.getVcode(context, phone, "7", 0, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        Vcode_Bean vcode_bean = new Gson().fromJson(result, Vcode_Bean.class);
                        if (vcode_bean != null && vcode_bean.getRs() != null) {
                            // Only a reply with a non-null rs replaces key, and a newer one wins.
                            // A null key inside rs leaves the field null, which the confirm check
                            // treats like empty.
                            key = vcode_bean.getRs().getKey();
                            ToastUtils.showBottomToast("验证码已发送");
                        }
                    }

                    @Override
                    public void dataError(String error) {
                        ToastUtils.showBottomToast("验证码发送失败");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // This path leaves key unchanged, so a key from an earlier send still
                        // allows confirm.
                        Vcode_Bean vcode_bean = new Gson().fromJson(result, Vcode_Bean.class);
                        if (vcode_bean != null && !TextUtils.isEmpty(vcode_bean.getMsg())) {
                            ToastUtils.showBottomToast(vcode_bean.getMsg());
                        }
                    }
                });
                break;
            case R.id.tv_confim:
                // Confirm cannot proceed until a send-code reply has stored a key during this
                // screen's lifetime.
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showBottomToast("请先获取验证码");
                    return;
                }
                String code = etVcode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showBottomToast("请输入验证码");
                    return;
                }
                bandingPhone(phone, code);
                break;
        }
    }

    /**
     * Sends whatever key is stored now, together with the typed code and the number read on this
     * confirm tap.
     */
    private void bandingPhone(final String phone, String code) {
        UserRequest.bandingPhone(context, UserInfoManager.getInstance(context).getUserId(), phone, key, code, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                // Only flag 1 is success; a parsed reply with another flag keeps the screen open
                // and shows its msg.
                if (commonBean != null && commonBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("绑定成功");
                    // 返回账号绑定页时 onResume 读到新手机号
                    UserInfoManager.getInstance(context).setMobile(phone);
                    finish();
                } else if (commonBean != null) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("绑定失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Unlike dataSucceed, this path shows a toast only when msg is non-empty.
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }
        });
    }
}
