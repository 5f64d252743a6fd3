/*
 * Shows whether the current user has a mobile number and an email bound, and routes taps to the
 * matching next step. The same display logic runs in initView and again in onResume, reading both
 * values from UserInfoManager. For each value, null or empty means unbound: the row shows its
 * prompt text and tip icon and hides the modify label. Otherwise it shows the value and the modify
 * label. onClick treats that visibility as the state, so a row opens its binding screen only while
 * the value is unbound.
 */
package com.fenronia.sjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.utils.UserInfoManager;

/**
 * 账号绑定
 * <p>
 */
public class AccountBinding_Activity extends BaseActivity  {
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;


    @Override
    protected int getView() {
        return R.layout.activity_account_binding_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("账号绑定");
        UserInfoManager instance = UserInfoManager.getInstance(context);
        String mobile = instance.getMobile();
        // Null and the empty string both count as no bound number. For example, getMobile()
        // returning "" hides tvMobileModify and shows ivTip1, which later lets a tap on the row
        // open MobileBinding_Activity.
        if (mobile == null || mobile.equals("")) {
            tvMobileText.setText("手机绑定");
            tvMobile.setText("");
            tvMobileModify.setVisibility(View.GONE);
            ivTip1.setVisibility(View.VISIBLE);
        } else {
            tvMobileText.setText("已绑定手机号");
            tvMobile.setText(mobile);
            tvMobileModify.setVisibility(View.VISIBLE);
            ivTip1.setVisibility(View.GONE);
        }
        String email = instance.getEmail();
        if (email == null || email.equals("")) {
            tvEmailText.setText("邮箱绑定");
            tvEmail.setText("");
            tvEmailModify.setVisibility(View.GONE);
            ivTip2.setVisibility(View.VISIBLE);
        } else {
            tvEmailText.setText("已绑定邮箱");
            tvEmail.setText(email);
            tvEmailModify.setVisibility(View.VISIBLE);
            ivTip2.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.rl_phoneBinding, R.id.rl_emailBinding,R.id.tv_mobileModify,R.id.tv_emailModify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_phoneBinding:  //手机绑定
                // The modify label's visibility stands in for the bound state set by the display
                // code. Anything other than VISIBLE means unbound, so the tap opens
                // MobileBinding_Activity. When a number is bound, the tap does nothing.
                if (tvMobileModify.getVisibility()!=View.VISIBLE) {
                    Intent intent = new Intent(context, MobileBinding_Activity.class);
                    startNewActicty(intent);
                }
                break;
            case R.id.rl_emailBinding:   //邮箱绑定
                // The same rule applies to the email row: it opens EmaillBinding_Activity only
                // while tvEmailModify is hidden.
                if (tvEmailModify.getVisibility()!=View.VISIBLE) {
                    Intent intent1 = new Intent(context, EmaillBinding_Activity.class);
                    startNewActicty(intent1);
                }
                break;

            case R.id.tv_mobileModify:
                // Both modify labels show the same CallDialog, with a message and a support phone
                // number, rather than opening a screen.
                CallDialog.showDialg(context, "\"为了您的账号安全请联系客服修改绑定\r客服电话\"", "400-000-0000");
                break;

            case R.id.tv_emailModify:
                CallDialog.showDialg(context, "\"为了您的账号安全请联系客服修改绑定\r客服电话\"", "400-000-0000");
                break;


        }
    }

    @Bind(R.id.tv_mobileText)
    TextView tvMobileText;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_mobileModify)
    TextView tvMobileModify;
    @Bind(R.id.rl_phoneBinding)
    RelativeLayout rlPhoneBinding;
    @Bind(R.id.tv_emailText)
    TextView tvEmailText;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_emailModify)
    TextView tvEmailModify;
    @Bind(R.id.rl_emailBinding)
    RelativeLayout rlEmailBinding;
    @Bind(R.id.iv_tip1)
    ImageView ivTip1;
    @Bind(R.id.iv_tip2)
    ImageView ivTip2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick handler to this activity's views. The display
        // code in initView and onResume dereferences these fields, so they must be bound before
        // either one runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the initView check on every resume, so the labels reflect any change to the
        // stored mobile or email made while another screen was on top.
        UserInfoManager instance = UserInfoManager.getInstance(context);
        String mobile = instance.getMobile();
        if (mobile == null || mobile.equals("")) {
            tvMobileText.setText("手机绑定");
            tvMobile.setText("");
            tvMobileModify.setVisibility(View.GONE);
            ivTip1.setVisibility(View.VISIBLE);
        } else {
            tvMobileText.setText("已绑定手机号");
            tvMobile.setText(mobile);
            tvMobileModify.setVisibility(View.VISIBLE);
            ivTip1.setVisibility(View.GONE);
        }
        String email = instance.getEmail();
        if (email == null || email.equals("")) {
            tvEmailText.setText("邮箱绑定");
            tvEmail.setText("");
            tvEmailModify.setVisibility(View.GONE);
            ivTip2.setVisibility(View.VISIBLE);
        } else {
            tvEmailText.setText("已绑定邮箱");
            tvEmail.setText(email);
            tvEmailModify.setVisibility(View.VISIBLE);
            ivTip2.setVisibility(View.GONE);
        }
    }
}
