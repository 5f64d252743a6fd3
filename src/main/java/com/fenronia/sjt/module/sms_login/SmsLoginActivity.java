/*
 * Lets a user log in or register with a phone number and an SMS or voice verification code, and
 * then routes the result. Clicks arrive through onClickView, which asks the presenter for a code
 * or a login, and the presenter answers through the View callbacks. getCodeSuccess starts a
 * one-minute countdown and stores the server's key, which the login click requires, so a code must
 * be requested before a login can be sent. loginSuccess either opens profile completion or saves
 * the user and fetches basic info, and every outcome of that fetch closes this screen.
 */
package com.fenronia.sjt.module.sms_login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.login.SignIn_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.bean.Vcode_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.dialog.SmsCheckDialog;
import com.fenronia.sjt.module.perfectinfo.PerfectInformationActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.permission.PermissionUtil;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.InputMethodUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.countdownview.CountdownView;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.prirara.cube.utils.PhoneUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 短信验证码登录/注册界面
 */
public class SmsLoginActivity extends BaseActivity implements SmsLoginContract.View {

    @Bind(R.id.countdownView) CountdownView mCountDownView;
    @Bind(R.id.tv_getcode) TextView mTvGetCode;
    @Bind(R.id.et_phoneNumber) EditText mEtAccount;
    @Bind(R.id.et_code) EditText mEtCode;
    @Bind(R.id.tv_warn) TextView mTvWarn;
    @Bind(R.id.btn_t) TextView mBtn;
    @Bind(R.id.layout_yuyin)
    LinearLayout mLayoutYuyin;
    @Bind(R.id.layout_getYy)
    LinearLayout mLayoutGetYuYin;

    /**
     * Countdown length for an SMS code: 3 * 1000 * 20 = 60000 ms, one minute.
     */
    private long mintures = 3 * 1000L * 20;
    /**
     * Delay before the voice-code option appears: with the 60000 ms countdown it shows once
     * remainTime drops below 55000 ms, about five seconds in.
     */
    private long mintures_later = 5 * 1000L;
    /**
     * Set once a voice code is requested, which keeps the voice rows hidden until the countdown
     * ends and clears it.
     */
    private boolean isYyTips;//是否显示语音提示
    /**
     * Key from the last code response. It stays empty until a response carries a non-empty key,
     * and the login click refuses to proceed while it is empty. A later response with an empty key
     * keeps the earlier one.
     */
    private String key = "";

    /**
     * Created in initListerner, so the click handler depends on initListerner having run first.
     */
    SmsLoginContract.Presenter mPresenter;
    public static final String STARTTOMAIN = "start_to_main";
    /**
     * Whether to open MainActivity after login; read from the STARTTOMAIN extra, defaulting to
     * true when the extra is absent.
     */
    private boolean statrToMain = true;
    /**
     * Read from the "splash" extra and passed on to MainActivity only on the FINISH_LOGIN_ACTIVITY
     * event path.
     */
    private boolean fromSplash = false;

    /**
     * Stores startToMain under STARTTOMAIN; the "splash" extra is not set here, so fromSplash
     * stays false for callers of this method.
     */
    public static void newInstance(Context context, boolean startToMain) {
        Intent intent = new Intent(context, SmsLoginActivity.class);
        intent.putExtra(STARTTOMAIN, startToMain);
        context.startActivity(intent);
    }


    @Override
    protected int getView() {
        return R.layout.activity_sms_login;
    }

    @Override
    protected void initView() {
        // Registered before any event can be delivered; onDestroy unregisters, and the two must
        // stay paired.
        EventBus.getDefault().register(this);
        statrToMain = getIntent().getBooleanExtra(STARTTOMAIN, true);
        fromSplash = getIntent().getBooleanExtra("splash", false);
        // On KitKat and later the status bar is made translucent with a tint and put in light
        // mode; older versions keep it non-translucent.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mPresenter = new SmsLoginPresenter(this);
        SpannableString spanString = new SpannableString("新手机自动为您注册,点击[登录/注册]表示您已同意《星河创意服务协议》 《隐私协议》");
        // The offsets index into the string above: 25 to 35 covers the first bracketed agreement
        // title and 36 to 42 the second, leaving the space at 35 unclickable. The color span 25 to
        // 42 tints both titles and that space. Editing the text means recounting these offsets.
        spanString.setSpan(clickableSpan1, 25, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//处理点击事件
        spanString.setSpan(clickableSpan2, 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//处理点击事件
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.alivc_blue)), 25, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWarn.setText(spanString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight hides the pressed color on a tapped span.
        mTvWarn.setMovementMethod(LinkMovementMethod.getInstance());
        mTvWarn.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // Both fields rerun checkData after every edit, so the login button tracks the current
        // input.
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkData();
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkData();
            }
        });
    }

    /**
     * Enables the login button only when the number is exactly 11 characters and the code is
     * non-empty. For example, a 10-character number with code "1234" leaves it disabled.
     */
    private void checkData() {
        String account = mEtAccount.getText().toString();
        String code = mEtCode.getText().toString();
        if (account.length() == 11 && code.length()>0){
            mBtn.setEnabled(true);
        }else {
            mBtn.setEnabled(false);
        }
    }

    /**
     * Opens the service agreement page (type 1); clickableSpan2 opens the privacy page (type 2).
     * Both ask the server for its time first.
     */
    ClickableSpan clickableSpan1 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            getServiceTime(1);
        }
    };

    ClickableSpan clickableSpan2 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            getServiceTime(2);
        }
    };

    /**
     * 点击界面
     */
    @OnClick({R.id.btn_t, R.id.tv_getcode, R.id.tv_pass_login, R.id.layout_finish,R.id.tv_yuyin})
    public void onClickView(View view) {
        // The login case checks in order: an empty number, then a length other than 11, then a
        // missing key. Only the first failing check shows its toast.
        switch (view.getId()) {
            case R.id.btn_t://登录
                final String mobile = mEtAccount.getText().toString();
                final String code = mEtCode.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showBottomToast("请输入手机号码");
                } else if (mobile.length() != 11) {
                    ToastUtils.showBottomToast("请正确输入手机号码");
                } else if (TextUtils.isEmpty(key)) {
                    ToastUtils.showBottomToast("请先获取验证码");
                }
                else {
                    // Login is sent only once the phone state permission is granted. Denial and
                    // the settings path do nothing, leaving the user on this screen.
                    PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_PHONE_STATE, new PermissionUtil.PermissionCallBack() {
                        @Override
                        public void hasPermission() {
                            // Sends the number, the code, the stored key and the device IP from
                            // PhoneUtils; the reply comes back through loginSuccess or loginFail.
                            mPresenter.onLogin(mobile, code,key, PhoneUtils.getIPAddress());
                        }

                        @Override
                        public void noPermission() {

                        }

                        @Override
                        public void toSettingPage() {

                        }
                    });
                }
                return;
            case R.id.tv_pass_login://密码登录
                startNewActicty(new Intent(this, SignIn_Activity.class));
                return;
            case R.id.tv_getcode://获取验证码
                // Only emptiness is checked before a code request. The last argument is 0 here and
                // 1 in the voice case, and getCodeSuccess treats type 1 as voice and anything else
                // as SMS.
                String phone = mEtAccount.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showBottomToast("请输入手机号码");
                } else {
                    mPresenter.getCode(phone, "4",0);
                }
                return;

            case R.id.tv_yuyin://语音获取验证码
                String phone1 = mEtAccount.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showBottomToast("请输入手机号码");
                } else {
                    mPresenter.getCode(phone1, "4",1);
                }
                break;

            case R.id.layout_finish:
                // Hides the soft keyboard, then closes this screen without logging in.
                InputMethodUtil.hideInput(this);
                finish();
                return;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its listeners stop firing, and dismisses the code dialog if it is
        // showing; smsCheckDialog stays null until an SMS code is requested.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountDownView!=null){
            mCountDownView.stop();
        }
        if (smsCheckDialog!=null&&smsCheckDialog.isShowing()){
            smsCheckDialog.dismiss();
        }
    }

    @Override
    public void loginSuccess(Login_Bean jsonResult, String mobile) {
        // A null result is ignored. With flag 1, codes 1 and 2 both open profile completion, and
        // code 2 also records a registration; any other code is a finished login. Any flag other
        // than 1 goes to loginFailCheck.
        if (jsonResult != null) {
            if (jsonResult.getFlag() == 1) {
                switch (jsonResult.getCode()) {
                    case 1:
                        PerfectInformationActivity.newInstance(this, jsonResult, mobile);
                        break;
                    case 2:
                        //注册
                        MobclickAgent.onEvent(context, "zhuce_qy_and");
                        ToastUtils.showBottomToast("注册成功");
                        OpenInstall.reportRegister();
                        PerfectInformationActivity.newInstance(this, jsonResult, mobile);
                        break;
                    default:
                        // The user info and the phone, stored as "currentUser", are saved before
                        // the broadcast and the LOGINSUCCESS event, so listeners that run
                        // afterwards find them. getBasicInfo then closes this screen.
                        UserInfoManager.getInstance(context).savaUserInfo(jsonResult);
                        SpUtil.setString(context, "currentUser", mobile);
                        sendBroadcast(new Intent("LoginSuccessReceiver"));
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOGINSUCCESS, null));
                        getBasicInfo(UserInfoManager.getInstance(context).getUserId());
                        break;
                }
            } else {
                loginFailCheck(jsonResult);
            }
        }
    }

    @Override
    public void getCodeSuccess(Vcode_Bean jsonResult, String mobile,int type) {
        // Type 1 is a voice code: no countdown starts, the voice row is hidden, and isYyTips keeps
        // it from reappearing. Any other type starts the SMS countdown.
        if (type==1){
            isYyTips = true;
            mLayoutGetYuYin.setVisibility(View.GONE);
            ToastUtils.showBottomToast("您即将收到语音电话");
        }
        else {
            mTvGetCode.setVisibility(View.GONE);
            mCountDownView.setVisibility(View.VISIBLE);
            // Starts at 60000 ms. The interval listener runs every 1000 ms and shows the voice
            // rows once remainTime < 60000 - 5000 = 55000, unless a voice code was already
            // requested.
            mCountDownView.start(mintures);
            mCountDownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    if (remainTime<(mintures-mintures_later)){
                        if (!isYyTips){
                            mLayoutYuyin.setVisibility(View.VISIBLE);
                            mLayoutGetYuYin.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            // At the end the get-code text returns and isYyTips is cleared, so the voice rows can
            // show during the next countdown.
            mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    mTvGetCode.setVisibility(View.VISIBLE);
                    mCountDownView.setVisibility(View.GONE);
                    isYyTips = false;
                }
            });
            // A new dialog is made for each SMS request, and onDestroy dismisses only the latest
            // one.
            smsCheckDialog = new SmsCheckDialog(this);
            smsCheckDialog.showDialog(mobile);
        }
        // Runs for both SMS and voice replies; only a non-empty key replaces the stored one.
        if (!TextUtils.isEmpty(jsonResult.getRs().getKey())){
            key = jsonResult.getRs().getKey();
        }
    }
    /**
     * Kept as a field so onDestroy can dismiss the dialog.
     */
    private SmsCheckDialog smsCheckDialog;

    /**
     * A failed code request changes nothing on this screen.
     */
    @Override
    public void getCodeFail() {

    }

    @Override
    public void loginFail(Login_Bean jsonResult) {
        if (jsonResult != null) {
            loginFailCheck(jsonResult);
        }
    }

    /**
     * Dispatches on the result code. Code 0 toasts the server message only when flag is 0. Code 1
     * marks a designer-role account and offers to open the other app if it is installed, or the
     * market otherwise. Codes 3 (frozen) and 4 (not approved) show the server message, or a
     * default, with a call-support button. Other codes show nothing.
     */
    private void loginFailCheck(Login_Bean jsonResult) {
        switch (jsonResult.getCode()) {
            case 0:
                if (jsonResult.getFlag()==0){
                    ToastUtils.showBottomToast(jsonResult.getMsg());
                }
                break;
            case 1:
                if (CommonUtil.isAppInstalled(this, "com.fenronia.csjt")) {
                    BaseDialog.showDialg(view.getContext(), "该账号为设计师角色，请使用【星河创意】APP登录", "打开App", "关闭", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.openApp(SmsLoginActivity.this, "com.fenronia.csjt");
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    BaseDialog.showDialg(view.getContext(), "该账号为设计师角色，请使用【星河创意】APP登录", "去下载", "关闭", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.goToMarket(SmsLoginActivity.this);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case 3:
                String msg3 = jsonResult.getMsg();
                String resultMsg3 = TextUtils.isEmpty(msg3) ? "您的账号被冻结，如需提前解冻，请联系客服" : msg3;
                BaseDialog.showDialg(view.getContext(), resultMsg3, "联系客服", "关闭", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        CallDialog.showDialg(SmsLoginActivity.this, "", "400-000-0000");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case 4:
                String msg = jsonResult.getMsg();
                String resultMsg = TextUtils.isEmpty(msg) ? "您的账号未通过审核，如有疑问请联系客服" : msg;
                BaseDialog.showDialg(view.getContext(), resultMsg, "联系客服", "关闭", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        CallDialog.showDialg(SmsLoginActivity.this, "", "400-000-0000");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    public void getBasicInfo(String userId) {
        // Every callback ends the same way: a success toast, MainActivity only if statrToMain,
        // hiding the keyboard, then finish. So the login completes even if this request fails, and
        // only dataSucceed with a non-null rs caches the raw JSON through AppUtils.
        UserRequest.getBasicInfo(context, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String dataJson) {
                BasicInfo_Bean mBasicInfo_bean = new Gson().fromJson(dataJson, BasicInfo_Bean.class);
                if (null != mBasicInfo_bean.getRs()) {
                    AppUtils.setBasicInfo(context, dataJson);
                }
                ToastUtils.showBottomToast("登录成功");
                if (statrToMain) {
                    startActivity(new Intent(context, MainActivity.class));
                }
                InputMethodUtil.hideInput(SmsLoginActivity.this);
                finish();
            }

            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("登录成功");
                if (statrToMain) {
                    startActivity(new Intent(context, MainActivity.class));
                }
                InputMethodUtil.hideInput(SmsLoginActivity.this);
                finish();

            }

            @Override
            public void dataSucceedFlag0(String dataJson) {
                ToastUtils.showBottomToast("登录成功");
                if (statrToMain) {
                    startActivity(new Intent(context, MainActivity.class));
                }
                InputMethodUtil.hideInput(SmsLoginActivity.this);
                finish();
            }
        });
    }

    /**
     * 查询服务器时间
     */
    private void getServiceTime(final int typr) {
        // Gets the server time, then builds the page URL from the H5 site base in the cached basic
        // info. With no cached config the base is empty and only the relative path is passed.
        // Errors and flag-0 replies open nothing.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                GetServiceTime_Bean time_Bean = new Gson().fromJson(jsonString, GetServiceTime_Bean.class);
                String timeStamp = time_Bean.getRs().getUnixServiceTimeStamp();
                String url = "";
                BasicInfo_Bean mBasicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                if (null != mBasicInfo_bean && null != mBasicInfo_bean.getRs() && null != mBasicInfo_bean.getRs().getBdConfig()) {
                    url = mBasicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                }
                // typr 1 opens the service agreement and any other value opens the privacy page;
                // "url" and "suffix" carry the same value.
                if (typr == 1) {
                    startNewActicty(new Intent(context, BaseWebActivity.class)
                            .putExtra("title", "注册协议")
                            .putExtra("url", url + "/Account/Agreement?type=app")
                            .putExtra("suffix", url + "/Account/Agreement?type=app")
                            .putExtra("serviceTimeStamp", timeStamp));
                } else {
                    startNewActicty(new Intent(context, BaseWebActivity.class)
                            .putExtra("title", "隐私协议")
                            .putExtra("url", url + "/Account/PrivacyAgreement?type=app")
                            .putExtra("suffix", url + "/Account/PrivacyAgreement?type=app")
                            .putExtra("serviceTimeStamp", timeStamp));
                }
            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String jsonString) {

            }
        });
    }

    /**
     * Called by EventBus on the main thread. FINISH_LOGIN_ACTIVITY leaves this screen, opening
     * MainActivity only when statrToMain is true.
     */
    public void onEventMainThread(EventObject eventObject) {
        // The "logined" value 11 and the splash flag are passed only here, not when getBasicInfo
        // starts MainActivity.
        if (eventObject.what == TagConfig.EventWhat.FINISH_LOGIN_ACTIVITY) {
            if (statrToMain) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("logined", 11);
                intent.putExtra("splash", fromSplash);
                startActivity(intent);
            }
            InputMethodUtil.hideInput(this);
            finish();
        }
    }
}
