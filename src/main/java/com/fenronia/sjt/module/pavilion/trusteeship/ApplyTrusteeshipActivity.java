/*
 * Screen where the user submits a trusteeship application. initView sets the title, and
 * applyOnclick either opens the subscription screen or sends the entered text to the server with
 * status "1". A successful reply records the trusteeship flag in UserInfoManager, returns
 * RESULT_OK to the caller and closes the screen. A flag-0 reply shows the server's message
 * instead.
 */
package com.fenronia.sjt.module.pavilion.trusteeship;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.module.subscribe.MySubscribeActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

/**
 * 申请私馆托管
 */
public class ApplyTrusteeshipActivity extends BaseActivity {


    @Bind(R.id.content_et)
    EditText contentEt;
    @Bind(R.id.apply_tv)
    TextView applyTv;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Override
    protected void initView() {
        tvTiitleText.setText("申请私馆托管");

    }

    @OnClick({R.id.apply_tv, R.id.subscribe_ll})
    public void applyOnclick(View view) {
        // Both bound ids arrive here, so the view id decides whether to open subscriptions or send
        // the application.
        switch (view.getId()) {
            case R.id.subscribe_ll:
                startNewActicty(new Intent(context, MySubscribeActivity.class));
                break;
            case R.id.apply_tv:
                // The text is trimmed, so input made only of spaces is sent as an empty string.
                String content = contentEt.getText().toString().trim();
                UserRequest.privateShopPrivateShopTrusteeship(context, UserInfoManager.getInstance(this).getUserId(),
                        "a", content, "1", true, new HttpTaskListener() {
                            @Override
                            public void dataSucceed(String str) {
                                // The flag is stored before finish, so later reads of
                                // UserInfoManager report that trusteeship exists.
                                UserInfoManager.getInstance(context).setHasTrusteeship(true);
                                ToastUtils.showBottomToast("设置修改成功，系统将为您定期申请访问私馆");
                                // RESULT_OK lets a caller that started this screen for a result
                                // tell a completed application from a plain back press.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void dataSucceedFlag0(String str) {
                                // The reply body is parsed as CommonBean JSON, and only its msg
                                // field is shown to the user.
                                ToastUtils.showBottomToast(new Gson().fromJson(str, CommonBean.class).getMsg());
                            }

                            @Override
                            public void dataError(String str) {

                            }
                        });

                break;

        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_apply_trusteeship;
    }

}
