/*
 * Sets a first password for the logged-in account. onClick checks the two inputs in a fixed order
 * and hands them to setPassword. A flag 1 reply marks the account as having a password in
 * UserInfoManager, posts SETTING_PASSWORD_SUCCESS on the default EventBus and closes the screen;
 * other replies only show a message.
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
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * 设置密码（还没有密码的账号）
 */
public class SettingPasswordActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_newPassw)
    EditText etNewPassw;
    @Bind(R.id.et_configPassw)
    EditText etConfigPassw;

    @Override
    protected int getView() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设置密码");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }

    @OnClick(R.id.tv_confim)
    public void onClick(View view) {
        String newPassw = etNewPassw.getText().toString();
        String configPassw = etConfigPassw.getText().toString();
        // The checks run empty, then match, then length, so only the first failure is shown. For
        // example, "abc" entered twice passes the match test and fails at length 3 < 6, while
        // "abcdef" against "abcdeg" stops at the mismatch.
        if (newPassw.equals("")) {
            ToastUtils.showBottomToast("请输入密码");
            return;
        }
        if (!newPassw.equals(configPassw)) {
            ToastUtils.showBottomToast("两次密码不一致");
            return;
        }
        // Length counts characters as typed, with no upper limit.
        if (newPassw.length() < 6) {
            ToastUtils.showBottomToast("密码最少6位数");
            return;
        }
        // Both arguments are equal by this point, so the server receives the same string twice.
        setPassword(newPassw, configPassw);
    }

    /**
     * 设置成功后保存有密码的状态，27号事件让设置页和我的页改成“修改密码”
     */
    private void setPassword(String password1, String password2) {
        UserRequest.SetPassword(context, UserInfoManager.getInstance(context).getUserId(), password1, password2, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && commonBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("密码设置成功");
                    // The state is saved before the event is posted, so a subscriber that reads
                    // UserInfoManager in response already sees the account as having a password.
                    UserInfoManager.getInstance(context).setHasPassword(true);
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.SETTING_PASSWORD_SUCCESS, null));
                    finish();
                } else if (commonBean != null) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("设置失败");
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
