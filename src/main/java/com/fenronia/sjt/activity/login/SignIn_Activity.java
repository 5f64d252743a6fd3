/*
 * Logs in with an account and password. onClick checks that neither is empty, then login sends
 * them through UserRequest.login and parses the reply with Gson into a Login_Bean. On a flag of 1
 * the user info is saved, the account is kept under the "currentUser" key, a broadcast and two
 * EventBus events go out, and the screen closes. Other replies show the server's message, and a
 * network error shows a fixed toast.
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
import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

/**
 * 账号密码登录
 */
public class SignIn_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_userName)
    EditText etUserName;
    @Bind(R.id.et_passw)
    EditText etPassw;

    @Override
    protected int getView() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("密码登录");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }

    @OnClick(R.id.btn_login)
    public void onClick(View view) {
        // The account is trimmed but the password is not, so a password made only of spaces passes
        // the empty check.
        String account = etUserName.getText().toString().trim();
        String password = etPassw.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showBottomToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showBottomToast("请输入密码");
            return;
        }
        login(account, password);
    }

    /**
     * 登录成功后保存用户信息并通知各页面，21号事件关闭下面的短信登录页
     */
    private void login(final String account, String password) {
        // account is final because the anonymous listener reads it when the reply arrives, to
        // store it as the current user.
        UserRequest.login(context, account, password, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Login_Bean login_bean = new Gson().fromJson(result, Login_Bean.class);
                if (login_bean != null && login_bean.getFlag() == 1) {
                    // User info is saved before the broadcast and events are sent, so any receiver
                    // that reads it already sees the new login.
                    UserInfoManager.getInstance(context).savaUserInfo(login_bean);
                    SpUtil.setString(context, "currentUser", account);
                    sendBroadcast(new Intent("LoginSuccessReceiver"));
                    // Two separate events, one announcing the login and one asking another screen
                    // to close; both carry null data.
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOGINSUCCESS, null));
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_LOGIN_ACTIVITY, null));
                    ToastUtils.showBottomToast("登录成功");
                    finish();
                } else if (login_bean != null) {
                    ToastUtils.showBottomToast(login_bean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                // The error detail is ignored, and every failure shows the same toast.
                ToastUtils.showBottomToast("登录失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                Login_Bean login_bean = new Gson().fromJson(result, Login_Bean.class);
                if (login_bean != null && !TextUtils.isEmpty(login_bean.getMsg())) {
                    ToastUtils.showBottomToast(login_bean.getMsg());
                }
            }
        });
    }
}
