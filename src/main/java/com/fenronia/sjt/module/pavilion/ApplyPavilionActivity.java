/*
 * Screen where the user writes a note and asks for access to one shop's private pavilion.
 * newInstance passes the shop id as an Intent extra, and initView reads it back into shopId and
 * sets the title. Tapping apply posts the trimmed note, the current user id and shopId through
 * UserRequest.postPrivateShop. On success it shows a notice and closes the screen; on a flag-0
 * response it shows the server's message and stays open.
 */
package com.fenronia.sjt.module.pavilion;

import android.content.Context;
import android.content.Intent;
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
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

/**
 * 申请私馆访问
 */
public class ApplyPavilionActivity extends BaseActivity {


    /**
     * The extra key "shopId" must match the key initView reads, or shopId ends up null.
     */
    public static void newInstance(Context context, String shopId) {
        Intent intent = new Intent(context, ApplyPavilionActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Bind(R.id.content_et)
    EditText contentEt;
    @Bind(R.id.apply_tv)
    TextView applyTv;

    /**
     * Starts empty, but initView replaces it with the extra, which is null when the screen was
     * started without newInstance.
     */
    String shopId = "";
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Override
    protected int getView() {
        return R.layout.activity_apply_pavilion;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTiitleText.setText("申请私馆访问");
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void initListerner() {

    }

    @OnClick({R.id.apply_tv})
    public void applyOnclick() {
        // The note is only trimmed here, so an empty note is still sent.
        String content = contentEt.getText().toString().trim();

        UserRequest.postPrivateShop(this, UserInfoManager.getInstance(this).getUserId(), shopId, "2", content, true, new HttpTaskListener() {

            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已提交申请，设计师通过后会通知您");
                finish();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 body is parsed as CommonBean and its message is shown, which lets the
                // user see why the request was refused.
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                ToastUtils.showBottomToast(bean.getMsg());
            }

            @Override
            public void dataError(String errorMsg) {

            }
        });
    }
}
