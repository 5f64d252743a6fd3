/*
 * Lets the user enter a new amount for one record and send it to the server. The record id arrives
 * as the "dataId" intent extra and is kept across recreation through the saved-state bundle.
 * Tapping the send text checks the input and calls projectStopCompensate, which closes the screen
 * with a result on success or shows the server message otherwise.
 */
package com.fenronia.sjt.activity.messge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

/*
* 修改金额
**/


public class ChangePrice_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_price)
    EditText etPrice;

    /**
     * Id of the record being changed, sent as the rfpId argument; it is null if the intent had no
     * "dataId" extra.
     */
    String dataId;
    @Override
    protected int getView() {
        return R.layout.activity_change_price_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("修改金额");
        // The right icon is hidden and tv_right is shown in its place as the send button.
        ivRight.setVisibility(View.GONE);
        tvRight.setText("发送");
        tvRight.setVisibility(View.VISIBLE);
        dataId = getIntent().getStringExtra("dataId");
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // On recreation the bundle holds the value that onSaveInstanceState wrote under the same
        // key.
        if (savedInstanceState != null) {
            dataId = savedInstanceState.getString("dataId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dataId", dataId);
    }
    @OnClick({R.id.tv_right})
    public void onClick() {
        // An empty field stops here with a prompt. Any other text, including text that is not a
        // number, is sent unchanged as the compensate value.
        String price = etPrice.getText().toString();
        if(price==null||price.equals("")){
            ToastUtils.showBottomToast("请输入金额");
        }else{
            // The remark argument is always an empty string from this screen.
            projectStopCompensate(UserInfoManager.getInstance(context).getUserId(),dataId,"",price);
        }
    }

    public void projectStopCompensate(String userId, String rfpId, String remark, String compensate) {
        UserRequest.projectStopCompensate(context, userId,rfpId,remark,compensate, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // Result code 201 tells the caller the new amount was accepted. On an error or
                // flag-0 reply the screen stays open and shows the message.
                setResult(201);
                finish();
            }

            @Override
            public void dataError(String msg) {
                // The error text is parsed as JSON into CommonBean. A toast appears only when the
                // parse gives a non-empty message, so other failures leave the screen with no
                // feedback.
                CommonBean commonBean = new Gson().fromJson(msg, CommonBean.class);
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                // A flag-0 reply is handled the same way as an error: the message is shown and the
                // screen stays open.
                CommonBean commonBean = new Gson().fromJson(msg, CommonBean.class);
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }
        });
    }
}
