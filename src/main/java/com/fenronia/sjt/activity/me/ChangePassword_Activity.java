/*
 * Lets the signed-in user change their password. The confirm listener set in initListerner runs
 * the input checks in order and stops at the first failure with a toast. Only input that passes
 * every check reaches changePasswordReset, which sends the user id with the old and new passwords
 * through UserRequest. On a flag of 1 it closes the settings screen through an event, logs out,
 * opens SMS login and finishes itself. Any other parsed result, or a request error, shows a
 * failure toast.
 */
package com.fenronia.sjt.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * 修改密码
 * <p>
 */
public class ChangePassword_Activity extends BaseActivity  {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Bind(R.id.et_passw)
    EditText etPassw;
    @Bind(R.id.et_newPassw)
    EditText etNewPassw;
    @Bind(R.id.et_configPassw)
    EditText etConfigPassw;
    @Bind(R.id.tv_confim)
    TextView tvConfim;

    @Override
    protected int getView() {
        return R.layout.activity_change_password_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("修改密码");
    }

    @Override
    protected void initListerner() {
        tvConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String passw = etPassw.getText().toString();
                String newPassw = etNewPassw.getText().toString();
                String configPassw = etConfigPassw.getText().toString();
                // The order of the checks decides which toast appears. For example, with old
                // "abc", new "12345" and confirm "12345", the empty checks and the match check
                // pass, and the length check rejects the input for being shorter than six
                // characters.
                if (passw.equals("")) {
                    ToastUtils.showBottomToast("请输入原密码");
                    return;
                }
                if (newPassw.equals("")) {
                    ToastUtils.showBottomToast("请输入新密码");
                    return;
                }
                if (configPassw.equals("")) {
                    ToastUtils.showBottomToast("请确认密码");

                    return;
                }
                if (!newPassw.equals(configPassw)) {
                    ToastUtils.showBottomToast("两次密码不一致");

                    return;
                }
                // The length rule applies only to the new password, after the two entries are
                // known to match. Nothing is trimmed, so spaces count toward the six characters.
                if (newPassw.length()<6) {
                    ToastUtils.showBottomToast("密码最少6位数");

                    return;
                }

                changePasswordReset(UserInfoManager.getInstance(context).getUserId(),passw,newPassw);

            }

        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void changePasswordReset(String userId, String oldPassword, String newPassword) {
        UserRequest.changePasswordReset(context, userId, oldPassword, newPassword, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean common_bean = new Gson().fromJson(result, CommonBean.class);
                // A null parse result or any flag other than 1 counts as failure and falls through
                // to the failure toast.
                if (null != common_bean && common_bean.getFlag() == 1) {
                    ToastUtils.showBottomToast("密码修改成功");
                    // The steps run in this order: the settings screen is told to finish, the
                    // session is cleared, SMS login opens, and then this screen closes. The return
                    // skips the failure toast.
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_SETTING_ACTIVITY, null));
                    CommonUtil.loginOut(ChangePassword_Activity.this);
                    SmsLoginActivity.newInstance(context,false);
                    ChangePassword_Activity.this.finish();
                    return;
                }
                ToastUtils.showBottomToast("修改失败");
            }

            @Override
            public void dataError(String s) {
                ToastUtils.showBottomToast("修改失败");
            }

            // A flag-0 response shows no toast, unlike dataError.
            @Override
            public void dataSucceedFlag0(String s) {

            }
        });

    }
}
