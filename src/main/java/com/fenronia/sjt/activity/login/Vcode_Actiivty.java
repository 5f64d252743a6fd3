/*
 * Phone verification screen. It takes a phone number, requests an SMS code, runs a 60-second
 * resend countdown, then checks the entered code with the server and moves on to registration or
 * password reset. The "title" extra picks the SMS type and the next screen. countDown is shared by
 * the send click, MyHandler and the request callbacks. vcode_bean is set by a successful send and
 * read by the next button. initView registers EventBus and a broadcast receiver, and onDestroy
 * releases both and drops any pending countdown messages.
 */
package com.fenronia.sjt.activity.login;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.Vcode_Bean;
import com.fenronia.sjt.config.HandleConfig;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;
import com.prirara.cube.utils.RegexUtil;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取动态口令
 */
public class Vcode_Actiivty extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @Bind(R.id.ll_edit_number)
    LinearLayout llEditNumber;
    @Bind(R.id.tv_send_vcode)
    TextView tvSendVcode;
    @Bind(R.id.et_vcode)
    EditText etVcode;
    @Bind(R.id.ll_edit_vcode)
    LinearLayout llEditVcode;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.ll_protocal)
    LinearLayout llProtocal;
    @Bind(R.id.tv_send_tip)
    TextView tvSendTip;
    @Bind(R.id.ll_send_tip)
    LinearLayout llSendTip;
    @Bind(R.id.et_v_code)
    EditText mEtVcode;
    @Bind(R.id.layout_v_code)
    LinearLayout mLayoutVCode;

    /**
     * Stays null until the first successful send on this screen. Its rs key is what the next
     * button sends for validation.
     */
    Vcode_Bean vcode_bean;//发送验证码获取的key,用来校验验证码

    String title = "";
    /**
     * Set in initView from the title extra. "regist" gives "1", "forget" gives "3", and any other
     * value, including a missing extra, gives "2".
     */
    String smsType = "";//短信验证类型  1 注册 2 其他 3 忘记密码
    private MyHandler myHandler;
    /**
     * Holds 60 while idle. Sending a code decrements it, MyHandler counts it down once a second,
     * and at 0 the next tick resets it to 60. Setting it to 0 from a callback ends the countdown
     * on the next tick.
     */
    int countDown = 60;
    private RegistSuccessReceiver registSuccessReceiver;

    @Override
    protected void initView() {
        // Needed for onEventMainThread to receive events. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        myHandler = new MyHandler(this);
        title = getIntent().getStringExtra("title");
        if (title != null && title.equals("regist")) {
            tvTiitleText.setText("企业注册");
            mLayoutVCode.setVisibility(View.VISIBLE);
            smsType = "1";
            // TextUtils.isEmpty treats null and "" alike. A value stored under "instaill" by an
            // earlier successful registration check fills mEtVcode and locks it against editing.
            String vCodeStr = SpUtil.getString(context, "instaill");
            if (TextUtils.isEmpty(vCodeStr)) {
                mEtVcode.setEnabled(true);
            } else {
                mEtVcode.setText(vCodeStr);
                mEtVcode.setEnabled(false);
            }
        } else if (title != null && title.equals("forget")) {
            tvTiitleText.setText("找回密码");
            smsType = "3";
        } else {
            smsType = "2";
        }
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            //状态栏字符修改
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
        //注册广播接收者
        IntentFilter filter = new IntentFilter(RegistSuccessReceiver.registSuccess);
        registSuccessReceiver = new RegistSuccessReceiver();
        registerReceiver(registSuccessReceiver, filter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_vcode__actiivty;
    }

    @Override
    protected void initListerner() {

        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etVcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The next button tracks only whether a code has been typed. Both clickable and
                // enabled are switched, and clearing the field also removes the background of
                // llEditVcode. Phone validity is checked later, on click.
                if (!etVcode.getText().toString().equals("")) {
                    btnNext.setClickable(true);
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.base_btn_bg);
                } else {
                    btnNext.setClickable(false);
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                    llEditVcode.setBackground(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.btn_next, R.id.tv_send_vcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Requires both a saved key and a key from this screen's last response. The key
                // actually sent comes from this screen's last response.
                if (SpUtil.getString(context, "registSmsKey") != null && !SpUtil.getString(context, "registSmsKey").equals("")
                        && vcode_bean != null && vcode_bean.getRs() != null && !TextUtils.isEmpty(vcode_bean.getRs().getKey())) {
                    // Checks run in order: length, then the regex, then the code length. The first
                    // one that fails shows a toast and returns without a request. For example, a
                    // 10-digit number stops at the first check.
                    String vcode = etVcode.getText().toString();
                    String phoneNumber = etPhoneNumber.getText().toString();
                    if (phoneNumber.length() != 11) {
                        ToastUtils.showBottomToast("手机号码必须为11位数字");
                        return;
                    }
                    if (!RegexUtil.isPhoneNumber(phoneNumber)) {
                        Toast.makeText(context, "手机号码有误", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (vcode.length() != 6) {
                        ToastUtils.showBottomToast("验证码必须为6位数字");
                        return;
                    }
                    // The key comes from this screen's last response, not from the value saved in
                    // SpUtil.
                    msgCodeValidate(vcode_bean != null ? vcode_bean.getRs().getKey() : "", phoneNumber, vcode);
                } else {
                    ToastUtils.showBottomToast("请先获取验证码");
                }
                break;
            case R.id.tv_send_vcode:
                // The button is locked and the countdown starts before the request is made. A
                // failed request therefore still shows the countdown until a callback sets
                // countDown to 0.
                final String phoneNumbers = etPhoneNumber.getText().toString();
                if (!RegexUtil.isPhoneNumber(phoneNumbers)) {
                    Toast.makeText(context, "手机号码有误", Toast.LENGTH_LONG).show();
                    return;
                }
                tvSendVcode.setClickable(false);
                tvSendVcode.setTextColor(Color.parseColor("#b2edd3"));
                // Decrementing before the first message makes the label read 59s right away. The
                // handler takes it from there: 58s after one second, and so on down to 0s, with
                // the reset on the following tick.
                countDown--;
                tvSendVcode.setText("重新获取 " + countDown + "s");
                Message mes = new Message();
                mes.what = HandleConfig.COUNTDOWN;
                // Starts the countdown. Each COUNTDOWN message schedules the next one a second
                // later until countDown hits 0.
                myHandler.sendMessageDelayed(mes, 1000);
                vCodeRequest(phoneNumbers);
                break;
        }
    }

    /**
     * 获取手机验证码
     * smsType 短信验证类型
     */
    private void vCodeRequest(final String phoneNumber) {
        // smsType is passed as read at send time, so it follows the title chosen in initView.
        UserRequest.getVcode(context, phoneNumber, smsType, 0, new HttpTaskListener() {

            @Override
            public void dataSucceed(String result) {
                // After a successful send, the protocol row is hidden and the send tip is shown.
                llProtocal.setVisibility(View.GONE);
                llSendTip.setVisibility(View.VISIBLE);
                // Masks the middle four digits. For example, 13812345678 is shown as 138****5678.
                tvSendTip.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
                // The key is saved under "registSmsKey" only when the response has an rs object.
                // The next button checks that saved value as well as vcode_bean.
                vcode_bean = new Gson().fromJson(result, Vcode_Bean.class);
                if(vcode_bean != null && vcode_bean.getRs() != null){
                    SpUtil.setString(context,"registSmsKey",vcode_bean.getRs().getKey());//存key 注册时根据key检验输入键的验证码
                }
            }

            @Override
            public void dataError(String error) {
                // On failure, countDown is forced to 0 so the next tick restores the send button
                // without waiting out the full minute.
                countDown = 0;
            }

            @Override
            public void dataSucceedFlag0(String dataSucceedFlag0) {
                try {
                    // This callback also ends the countdown early. countDown is set before
                    // parsing, so a parse failure does not skip it.
                    countDown = 0;
                    final JSONObject json = new JSONObject(dataSucceedFlag0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 验证码校验  判断输入的手机号和验证码
     */
    private void msgCodeValidate(final String key, final String phoneNumbers, final String vcode) {
        // key, phoneNumbers and vcode are final so the callback can forward them unchanged to the
        // next screen.
        UserRequest.msgCodeValidate(context, key, vcode, true, new HttpTaskListener() {

            @Override
            public void dataSucceed(String result) {
                // For registration, the text of mEtVcode is stored under "instaill" so later
                // visits prefill and lock that field. Titles other than "regist" and "forget" get
                // no navigation after a successful check.
                if ("regist".equals(title)) {
                    SpUtil.setString(context,"instaill",mEtVcode.getText().toString());
                    startNewActicty(new Intent(context, Register_Activity.class).putExtra("smsKey",key).putExtra("phoneNumber",phoneNumbers).putExtra("vcode",vcode));
                } else if ("forget".equals(title)) {
                    startNewActicty(new Intent(context, ResetPassw_Activity.class).putExtra("smsKey",key).putExtra("phoneNumber",phoneNumbers).putExtra("vcode",vcode));
                }
            }

            @Override
            public void dataError(String error) {
                try {
                    final JSONObject json = new JSONObject(error);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataSucceedFlag0(String dataSucceedFlag0) {
                try {
                    final JSONObject json = new JSONObject(dataSucceedFlag0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs the one-second resend countdown on the main thread through message COUNTDOWN.
     */
    static class MyHandler extends Handler {
        //弱引用，避免Handler持有Activity导致无法回收
        private WeakReference<Context> reference;

        /**
         * Holds the activity only through a weak reference, so pending delayed messages do not
         * keep a finished activity alive.
         */
        private MyHandler(Context context) {
            reference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, get returns null and the message is ignored,
            // which ends the countdown chain.
            Vcode_Actiivty verifyCodeTestActivity = (Vcode_Actiivty) reference.get();
            if (verifyCodeTestActivity != null) {
                if (msg.what == HandleConfig.COUNTDOWN) {
                    // At 0 the countdown ends and resets to 60 for the next send. The button
                    // becomes clickable again and its colour and text are restored.
                    if (verifyCodeTestActivity.countDown == 0) {
                        verifyCodeTestActivity.countDown = 60;
                        if (verifyCodeTestActivity.etPhoneNumber != null && !"".equals(verifyCodeTestActivity.etPhoneNumber.getText().toString())) {
                            verifyCodeTestActivity.tvSendVcode.setClickable(true);
                            verifyCodeTestActivity.tvSendVcode.setTextColor(Color.parseColor("#00ae64"));
                            verifyCodeTestActivity.tvSendVcode.setText("发送验证");
                        } else {
                            verifyCodeTestActivity.tvSendVcode.setClickable(true);
                            verifyCodeTestActivity.tvSendVcode.setTextColor(Color.parseColor("#00ae64"));
                            verifyCodeTestActivity.tvSendVcode.setText("发送验证");
                        }
                    } else {
                        // Returning here stops the chain without rescheduling.
                        if (verifyCodeTestActivity.myHandler == null) {
                            return;
                        }
                        verifyCodeTestActivity.countDown--;
                        verifyCodeTestActivity.tvSendVcode.setText("重新获取 " + verifyCodeTestActivity.countDown + "s");

                        Message mes = new Message();
                        mes.what = HandleConfig.COUNTDOWN;
                        // Each tick posts its own successor. The chain stops only at 0, on a null
                        // activity, or when onDestroy clears the queue.
                        verifyCodeTestActivity.myHandler.sendMessageDelayed(mes, 1000);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the ViewBinder, which fills the @Bind fields and attaches the click listeners for
        // onClick.
        ButterKnife.bind(this);
        // Restores title and smsType from the values written in onSaveInstanceState.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            smsType = savedInstanceState.getString("smsType");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title",title);
        outState.putString("smsType",smsType);
    }

    /**
     * An inner class, not a static one, so finish() closes the enclosing activity.
     */
    class RegistSuccessReceiver extends BroadcastReceiver{
        /**
         * 广播名
         */
        public static final String registSuccess = "RegistSuccessReceiver";
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(registSuccess)){
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
        if (myHandler != null) {
            // Passing null removes every pending COUNTDOWN message, so no tick touches views after
            // destruction.
            myHandler.removeCallbacksAndMessages(null);
        }
        // The null check covers the case where initView never reached the registration.
        if(registSuccessReceiver != null){
            unregisterReceiver(registSuccessReceiver);
        }
    }

    /**
     * The greenrobot EventBus delivers posted EventObject instances to this method on the main
     * thread while the activity is registered.
     */
    public void onEventMainThread(EventObject event) {
        // FINISH_FINDPASS_ACTIVITY also closes this screen.
        if (event.what == TagConfig.EventWhat.FINISH_FINDPASS_ACTIVITY) {
            finish();
        }
    }
}
