/*
 * Takes a contact name, checks that it is not blank, and sends it with the signed-in user's id
 * through UserRequest.searchContact. The response is parsed with Gson into a CommonBean. A flag of
 * 1 counts as success and closes the screen, any other answer shows the server's message as a
 * toast, and a network error shows a fixed failure toast.
 */
package com.fenronia.sjt.activity.contact;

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
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

/**
 * 添加联系人：按名称查找并添加
 */
public class AddContact_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_search)
    EditText etSearch;

    @Override
    protected int getView() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("添加联系人");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }

    @OnClick(R.id.tv_confim)
    public void onClick(View view) {
        // Trimmed, so input made only of spaces counts as empty and is stopped with a prompt.
        String searchName = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchName)) {
            ToastUtils.showBottomToast("请输入关键字");
            return;
        }
        UserRequest.searchContact(context, UserInfoManager.getInstance(context).getUserId(), searchName, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Gson returns null for an empty body, and then nothing is shown.
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && commonBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("添加成功");
                    // The screen closes only on the success flag; otherwise the user stays to edit
                    // the term.
                    finish();
                } else if (commonBean != null) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                // The error text is not shown; every failure gives the same toast.
                ToastUtils.showBottomToast("添加失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                // Only a non-empty message is shown, so a flag-0 reply without one stays silent.
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }
        });
    }
}
