/*
 * Screen for viewing and changing a user's trusteeship setting. The hasTrusteeship extra, read in
 * initView, picks one of two layouts. With trusteeship, it shows the switch, subscription row,
 * reason text and save button, and initData loads the stored status and reason from the server.
 * Without trusteeship, only the no-trusteeship block is shown. Saving sends the switch state as
 * status "1" or "0" together with the text. While alive, the screen listens on EventBus and
 * replaces itself with ApplyTrusteeshipActivity when a subscription edit succeeds.
 */
package com.fenronia.sjt.module.pavilion.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.TrusteeshipBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.module.subscribe.MyEditSubscribeActivity;
import com.fenronia.sjt.module.subscribe.MySubscribeActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * 私馆申请托管
 */
public class TrusteeshipActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.trustees_a_sw)
    Switch trusteesAsw;
    @Bind(R.id.content_ll)
    LinearLayout contentLl;
    @Bind(R.id.content_et)
    EditText contentEt;
    @Bind(R.id.save_tv)
    TextView saveTv;
    @Bind(R.id.subscribe_ll)
    LinearLayout subscribeLl;
    @Bind(R.id.go_subscribe_tv)
    TextView goSubscribeTv;
    @Bind(R.id.no_trusteeship_ll)
    LinearLayout noTrusteeshipLl;

    // 是否有托管

    boolean hasTrusteeship;

    /**
     * Starting the screen through this puts the extra under the key that initView reads; a start
     * without the extra falls back to false and shows the no-trusteeship layout.
     */
    public static void newInstance(Context context, boolean hasTrusteeship) {
        Intent intent = new Intent(context, TrusteeshipActivity.class);
        intent.putExtra("hasTrusteeship", hasTrusteeship);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // while this activity exists.
        EventBus.getDefault().register(this);

        tvTiitleText.setText("私馆申请托管");

        // initData reads this field, so it has to be set here before initData runs.
        hasTrusteeship = getIntent().getBooleanExtra("hasTrusteeship", false);
        displaySwitchView(hasTrusteeship);
    }

    /**
     * Both branches set all five views, so a call with either value fully switches layouts; for
     * example, false hides the switch, subscription row, content and save button and shows
     * noTrusteeshipLl.
     */
    private void displaySwitchView(boolean hasTrusteeship) {
        if (hasTrusteeship) {
            trusteesAsw.setVisibility(View.VISIBLE);
            subscribeLl.setVisibility(View.VISIBLE);
            contentLl.setVisibility(View.VISIBLE);
            saveTv.setVisibility(View.VISIBLE);
            noTrusteeshipLl.setVisibility(View.GONE);
        } else {
            trusteesAsw.setVisibility(View.GONE);
            subscribeLl.setVisibility(View.GONE);
            contentLl.setVisibility(View.GONE);
            saveTv.setVisibility(View.GONE);
            noTrusteeshipLl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initListerner() {
        trusteesAsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {

                // Turning the switch off only asks for confirmation; no request is sent here, and
                // the new state reaches the server only when save_tv is pressed.
                if (!b) {
                    BaseDialog.showDialg(context, "取消托管后，可能错过适合您的私馆，是否确定取消托管？", "确定取消"
                            , "以后再说", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {

                                }

                                @Override
                                public void cancel() {
                                    // Toggling the switch back on fires this listener again with b
                                    // true, so the label ends on the enabled text.
                                    compoundButton.toggle();
                                }
                            });

                }
                // This runs whenever the checked state really changes, including changes made by
                // setChecked in initData, so the label always follows the switch.
                trusteesAsw.setText(b ? "已开通" : "已关闭");

            }
        });


    }

    @OnClick({R.id.go_subscribe_tv, R.id.save_tv, R.id.subscribe_ll})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.go_subscribe_tv:
                // 进入编辑订阅页面
                startActivity(new Intent(context, MyEditSubscribeActivity.class));
                break;
            case R.id.save_tv:
                // 保存
                String text = contentEt.getText().toString();
                // The switch maps to status "1" when on and "0" when off; the text is sent exactly
                // as typed.
                String status = trusteesAsw.isChecked() ? "1" : "0";
                UserRequest.privateShopPrivateShopTrusteeship(context, UserInfoManager.getInstance(this).getUserId()
                        , "a", text, status, true, new HttpTaskListener() {
                            @Override
                            public void dataSucceed(String str) {
                                ToastUtils.showBottomToast("保存成功");
                                finish();
                            }

                            @Override
                            public void dataSucceedFlag0(String error) {
                                // The reply body is parsed as CommonBean JSON, and its msg is
                                // shown.
                                ToastUtils.showBottomToast(new Gson().fromJson(error, CommonBean.class).getMsg());
                            }

                            @Override
                            public void dataError(String error) {

                            }
                        });


                break;

            case R.id.subscribe_ll:
                // 进入订阅
                startActivity(new Intent(context, MySubscribeActivity.class));
                break;

        }
    }

    @Override
    protected void initData() {
        // Details are fetched only when trusteeship exists, because the views they would fill are
        // hidden otherwise.
        if (hasTrusteeship) {
            // 加载详情

            UserRequest.privateShopGetPrivateShopTrusteeship(context, UserInfoManager.getInstance(this).getUserId()
                    , true, new HttpTaskListener() {
                        @Override
                        public void dataSucceed(String str) {
                            // The reply is parsed as TrusteeshipBean; status 1 checks the switch,
                            // and any other value sets it unchecked.
                            TrusteeshipBean.RsBean rs = new Gson().fromJson(str, TrusteeshipBean.class).getRs();
                            trusteesAsw.setChecked(rs.getStatus() == 1);
                            contentEt.setText(rs.getApplyReason());
                        }

                        @Override
                        public void dataError(String error) {

                        }

                        @Override
                        public void dataSucceedFlag0(String error) {

                        }
                    });

        }

    }


    @Override
    protected int getView() {
        return R.layout.activity_trusteeship;
    }

    /**
     * EventBus delivers this on the main thread by method-name convention. EDIT_SUBSCRIBE_SUCC
     * replaces this screen with the apply screen.
     */
    public void onEventMainThread(EventObject event) {
        if (event.what == TagConfig.EventWhat.EDIT_SUBSCRIBE_SUCC) {
            // 跳转到申请托管页面
            startNewActicty(new Intent(context, ApplyTrusteeshipActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView; without it, EventBus would keep
        // a reference to this activity and deliver events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
