package com.fenronia.sjt.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.ContactList_Bean;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.bean.JPushNotifyBean;
import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.bean.MsgCountBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.OpenNotifySetDialog;
import com.fenronia.sjt.dialog.UserAgreementUpdateDialog;
import com.fenronia.sjt.fragment.Me_fragment;
import com.fenronia.sjt.fragment.TabHome_Fragment;
import com.fenronia.sjt.fragment.TabWorks_Fragment;
import com.fenronia.sjt.im.DemoHelper;
import com.fenronia.sjt.im.ImHelp;
import com.fenronia.sjt.im.db.InviteMessgeDao;
import com.fenronia.sjt.im.db.UserDao;
import com.fenronia.sjt.im.domain.InviteMessage;
import com.fenronia.sjt.module.message.MessageFragment;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.module.subscribe.MyEditSubscribeActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppInfoUtils;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DateUtil;
import com.fenronia.sjt.utils.EventListener;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.FilesUtil;
import com.fenronia.sjt.utils.JumpUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.Utils;
import com.fenronia.sjt.utils.VersionUtils;
import com.fenronia.sjt.widget.controller.MainPlusController;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.prirara.cube.app.AppManager;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

public class MainActivity extends BaseActivity implements AppWakeUpListener {
    /**
     * These keys name launch-intent extras and also the saved-state entries.
     */
    public static String CURRENT_TAB_INDEX = "currentTabIndex";
    public static String PREVIOUS_POSITION = "previousPosition";
    public static String MSG_TAB_INDEX = "msgTabIndex";
    @Bind(R.id.rl_layout)
    RelativeLayout rlLayout;
    @Bind(R.id.fl_Content)
    FrameLayout flContent;
    @Bind(R.id.iv_tabHome)
    ImageView ivTabHome;
    @Bind(R.id.tv_tabHome)
    TextView tvTabHome;
    @Bind(R.id.ll_tabHome)
    LinearLayout llTabHome;
    @Bind(R.id.iv_workd)
    ImageView ivWorkd;
    @Bind(R.id.tv_workd)
    TextView tvWorkd;
    @Bind(R.id.ll_workd)
    LinearLayout llWorkd;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.imv_msg_point)
    ImageView imvMsgPoint;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.ll_message)
    LinearLayout llMessage;
    @Bind(R.id.iv_Me)
    ImageView ivMe;
    @Bind(R.id.imv_me_point)
    ImageView imvMePoint;
    @Bind(R.id.tv_Me)
    TextView tvMe;
    @Bind(R.id.ll_Me)
    LinearLayout llMe;
    @Bind(R.id.iv_publish)
    ImageView ivPublish;
    @Bind(R.id.layout_guide)
    RelativeLayout layoutGuide;
    @Bind(R.id.container)
    LinearLayout mLayoutContainer;
    public int previousPosition = 0;
    TabHome_Fragment tabHome_fragment;
    TabWorks_Fragment tabWorks_fragment;
    MessageFragment message_Fragment;
    Me_fragment meFragment;
    /**
     * Tab index mapping: 0 home, 1 works, 2 messages, 3 me. previousPosition holds the tab last
     * switched to.
     */
    public int currentTabIndex = 0;
    FragmentManager fragmentManager;
    LoginSuccessReceiver loginSuccessReceiver;
    NewMsgTipReceiver newMsgTipReceiver;//消息
    NewContactReceive newContactReceive;
    RefreshUserInfoReceive refreshUserInfoReceive;
    boolean isExit = false;
    private MyHandler myHandler;
    private boolean hasNewMsg = false;
    private boolean isCheck = false;
    private boolean newPush = false;
    private UserAgreementUpdateDialog agreementUpdateDialog;
    private int mMsgType = TagConfig.MESSAGE_TYPE.ALL;
    private MainPlusController mainPlusController;

    /**
     * The home fragment is always added first. A requested tab 1 or 2 is then switched to on top
     * of it. Receivers registered here are unregistered in onDestroy.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        previousPosition = getIntent().getIntExtra(PREVIOUS_POSITION, 0);
        currentTabIndex = getIntent().getIntExtra(CURRENT_TAB_INDEX, 0);
        int msgTabIndex = getIntent().getIntExtra(MSG_TAB_INDEX, 0);
        mMsgType = getIntent().getIntExtra(MessageFragment.MSG_TYPE, TagConfig.MESSAGE_TYPE.ALL);
        myHandler = new MyHandler(this);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        tabHome_fragment = new TabHome_Fragment();
        ft.add(R.id.fl_Content, tabHome_fragment);
        ft.commitAllowingStateLoss();
        if (currentTabIndex == 1) {
            if (tabWorks_fragment == null) {
                tabWorks_fragment = TabWorks_Fragment.newInstance(0);
            }
            switchFragment(previousPosition, 1, tabWorks_fragment);
        } else if (currentTabIndex == 2) {
            if (null == message_Fragment) {
                message_Fragment = MessageFragment.newInstance(mMsgType, msgTabIndex);
            }
            switchFragment(previousPosition, 2, message_Fragment);
        }
        IntentFilter intentFilter = new IntentFilter("RefreshUserInfo");
        refreshUserInfoReceive = new RefreshUserInfoReceive();
        this.registerReceiver(refreshUserInfoReceive, intentFilter);
        IntentFilter intentFilter2 = new IntentFilter("LoginSuccessReceiver");
        loginSuccessReceiver = new LoginSuccessReceiver();
        this.registerReceiver(loginSuccessReceiver, intentFilter2);
        newMsgTipReceiver = new NewMsgTipReceiver();
        IntentFilter intentFilter3 = new IntentFilter("NewMsgTipReceiver");
        this.registerReceiver(newMsgTipReceiver, intentFilter3);
        IntentFilter intentFilter4 = new IntentFilter("NewContactReceive");
        newContactReceive = new NewContactReceive();
        this.registerReceiver(newContactReceive, intentFilter4);

        view.setFitsSystemWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
        }

        //处理通知点击
        Bundle bundle = getIntent().getBundleExtra("EXTRA_BUNDLE");
        // A notification tap passes its payload in "EXTRA_BUNDLE" under MessageFragment.MSG_TYPE.
        // A missing bundle or payload is skipped.
        if (bundle != null) {
            JPushNotifyBean mJPushNotifyBean = (JPushNotifyBean) bundle.getSerializable(MessageFragment.MSG_TYPE);
            if (mJPushNotifyBean != null) {
                JumpUtil.jupmPage(MainActivity.this, mJPushNotifyBean, true);
            }
        }

        OpenInstall.getWakeUp(getIntent(), this);
        setOpenInstall();

        // While notifications are off, today's date is written back on every start. So the prompt
        // shows on the first start with no stored date, and afterwards only when two such starts
        // are more than 4 days apart. For example, stored day 1 and today day 6 gives 5, which
        // shows it; today day 5 gives 4, which does not.
        if (!CommonUtil.isNotificationEnabled(this)) {
            String currentDate = DateUtil.getCurrentDate();
            String setnotify = SpUtil.getString(this, "setnotify");
            if (TextUtils.isEmpty(currentDate) || TextUtils.isEmpty(setnotify)) {
                new OpenNotifySetDialog(this).show();
            } else {
                long daySub = DateUtil.getDaySub(setnotify, currentDate);
                if (Math.abs(daySub) > 4) {
                    new OpenNotifySetDialog(this).show();
                }
            }
            SpUtil.setString(this, "setnotify", currentDate);
        }
        FilesUtil.deleteFiles();
        layoutGuide.setVisibility(View.GONE);
    }

    public void setIsShowNewMsg(boolean isShowNewMsg) {
        if (null != imvMsgPoint) {
            imvMsgPoint.setVisibility(isShowNewMsg ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * EventBus calls this on the main thread because of the method name. LOGINOUT is posted by
     * exitLogin itself and hides both red dots.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case TagConfig.EventWhat.LOGINSUCCESS:
                getBasicInfo(UserInfoManager.getInstance(context).getUserId(), false);
                break;
            case TagConfig.EventWhat.LOGINOUT://退出登录
                if(null != imvMePoint) {
                    imvMePoint.setVisibility(View.GONE);
                }
                if(null != imvMsgPoint) {
                    imvMsgPoint.setVisibility(View.GONE);
                }
                break;
            case TagConfig.EventWhat.REFRESH_UNREAD_LABEL://更新未读消息

                updateUnreadLabel();
                break;
            case TagConfig.EventWhat.LOOK_NEW_VERSION://隐藏我的未读红点
                imvMePoint.setVisibility(View.GONE);
                break;

            // The dot is shown only for a logged-in user, so a stale event after logout keeps it
            // hidden.
            case TagConfig.EventWhat.HAS_NEW_VERSION://更新我的未读小红点
                if (UserInfoManager.getInstance(context).isLogin()) {
                    imvMePoint.setVisibility(View.VISIBLE);
                } else {
                    imvMePoint.setVisibility(View.GONE);
                }
                break;

            case TagConfig.EventWhat.MAIN_BOTTOM_RED_POINT:
                break;
            default:
                break;
        }

    }

    /**
     * FLAG_TRANSLUCENT_STATUS exists from API 19, so the caller checks SDK_INT before calling
     * this.
     */
    @Override
    @TargetApi(19)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    @Override
    protected void initListerner() {
        // 注册一个监听连接状态的listener
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * A logged-in user gets IM login, basic info and profile data. The token is refreshed when
     * either an access token or a password is stored, and the subscription editor may be opened.
     * Guests only refresh basic info.
     */
    @Override
    protected void initData() {
        if (UserInfoManager.getInstance(context).isLogin()) {
            initBasicInfo();

            String access_token = UserInfoManager.getInstance(context).getAccessToken();
            String password = UserInfoManager.getInstance(context).getPassword();
            if (!TextUtils.isEmpty(access_token) || !TextUtils.isEmpty(password)) {
                String mobile = SpUtil.getString(context, "currentUser");
                login(mobile, access_token, password, false);//登录更新一下token
            }
            isJumpSubscribeView();
        } else {
            Gson gson = new Gson();
            BasicInfo_Bean basicInfo_bean = gson.fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
            if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
                getBasicInfo(UserInfoManager.getInstance(context).getUserId(), false);
            } else {
                getBasicInfo(UserInfoManager.getInstance(context).getUserId(), true);
            }
        }
    }

    /**
     * This runs at start and again on every LoginSuccessReceiver broadcast, so each step has to
     * tolerate repeating. The IM login comes first, then basic info, the profile, and the contact
     * list.
     */
    private void initBasicInfo() {
        //登录IM
        UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
        ImHelp.imLogin(context, userInfoManager.getHxId(), userInfoManager.getPassword(), false);

        Gson gson = new Gson();
        BasicInfo_Bean basicInfo_bean = gson.fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            getBasicInfo(UserInfoManager.getInstance(context).getUserId(), false);
        } else {
            getBasicInfo(UserInfoManager.getInstance(context).getUserId(), true);
        }
        getUserInfo(UserInfoManager.getInstance(context).getUserId());//获取个人信息
        getHXUser(UserInfoManager.getInstance(context).getHxId(), false);
    }

    /**
     * isCheck is set first so that checkVersion returns early while the agreement is pending. Only
     * a confirmation answered with flag 1 clears it and runs the version check. Closing the dialog
     * logs the user out. The dialog is built once and reused, and it is not shown again while
     * already showing.
     */
    private void showAgreementDialog(final BasicInfo_Bean.RsBean.ProtocolBean mConfirmBean) {
        isCheck = true;
        if (agreementUpdateDialog == null) {
            agreementUpdateDialog = new UserAgreementUpdateDialog(context, mConfirmBean);
            agreementUpdateDialog.setOnAgreementUpdateListener(new UserAgreementUpdateDialog.OnAgreementUpdateListener() {
                @Override
                public void agree(final UserAgreementUpdateDialog dialog, int configId) {
                    String deviceModel = Utils.getPhoneModel();
                    String versionName = AppInfoUtils.getVersionName();
                    UserRequest.AddProtocolConfirm(context, UserInfoManager.getInstance(context).getUserId(), configId, deviceModel, versionName, true, new HttpTaskListener() {
                        @Override
                        public void dataSucceed(String jsonData) {
                            CommonBean confirmBean = new Gson().fromJson(jsonData, CommonBean.class);
                            if (confirmBean != null && confirmBean.getFlag() == 1) {
                                dialog.dismiss();
                                isCheck = false;
                                checkVersion();
                            }
                        }

                        @Override
                        public void dataError(String jsonData) {
                            CommonBean confirmBean = new Gson().fromJson(jsonData, CommonBean.class);
                            if (confirmBean != null) {
                                if (!TextUtils.isEmpty(confirmBean.getMsg())) {
                                    ToastUtils.showBottomToast(confirmBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void dataSucceedFlag0(String jsonData) {
                            CommonBean confirmBean = new Gson().fromJson(jsonData, CommonBean.class);
                            if (confirmBean != null) {
                                if (!TextUtils.isEmpty(confirmBean.getMsg())) {
                                    ToastUtils.showBottomToast(confirmBean.getMsg());
                                }
                            }
                        }
                    });
                }

                @Override
                public void close(UserAgreementUpdateDialog dialog) {
                    dialog.dismiss();
                    exitLogin();
                }
            });
        }
        if (agreementUpdateDialog != null && !agreementUpdateDialog.isShowing()) {
            agreementUpdateDialog.onShowDialog();
        }

    }

    /**
     * Local state is cleared and LOGINOUT is posted before the IM session is ended.
     * Child accounts skip the IM logout. Every path then deletes the stored invite messages and
     * opens SMS login, so a failed IM logout still signs the user out locally.
     */
    private void exitLogin() {
        JPushInterface.setAlias(this, 0, "");
        UserInfoManager.getInstance(context).clearUserInfo();
        sendBroadcast(new Intent("RefreshWorksDataReceiver"));
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOGINOUT, null));
        UserInfoManager.getInstance(context).setFriendList("");    //删除好友列表

        if (CommonUtil.isChildAccount()) {
            InviteMessgeDao dao = new InviteMessgeDao(context);
            List<InviteMessage> inviteMessages = dao.getMessagesList();
            for (InviteMessage msg : inviteMessages) {
                dao.deleteMessage(msg.getFrom());
            }
            JPushInterface.setAlias(context, 0, "");
            UserInfoManager.getInstance(context).clearUserInfo();
            UserInfoManager.getInstance(context).setFriendList("");
            SmsLoginActivity.newInstance(MainActivity.this, false);
        } else {
            // onSuccess and onError perform the same cleanup, so the result of the IM logout does
            // not change what the user sees.
            ImHelp.logout(context, new ImHelp.ImLogOutListener() {
                @Override
                public void onSuccess() {
                    InviteMessgeDao dao = new InviteMessgeDao(context);
                    List<InviteMessage> inviteMessages = dao.getMessagesList();
                    for (InviteMessage msg : inviteMessages) {
                        dao.deleteMessage(msg.getFrom());
                    }
                    JPushInterface.setAlias(context, 0, "");
                    UserInfoManager.getInstance(context).clearUserInfo();
                    UserInfoManager.getInstance(context).setFriendList("");
                    SmsLoginActivity.newInstance(MainActivity.this, false);
                }

                @Override
                public void onError() {
                    InviteMessgeDao dao = new InviteMessgeDao(context);
                    List<InviteMessage> inviteMessages = dao.getMessagesList();
                    for (InviteMessage msg : inviteMessages) {
                        dao.deleteMessage(msg.getFrom());
                    }
                    JPushInterface.setAlias(context, 0, "");
                    UserInfoManager.getInstance(context).clearUserInfo();
                    UserInfoManager.getInstance(context).setFriendList("");
                    SmsLoginActivity.newInstance(MainActivity.this, false);
                }
            });
        }
    }

    /**
     * isCheck blocks the check while the agreement dialog is pending. It is also set once the
     * update dialog is dismissed, so the check runs at most once until something clears the flag.
     * Both outcomes then let the home tab show its banner dialog.
     */
    public void checkVersion() {
        if (isCheck) {
            return;
        }
        new VersionUtils(context).checkedVersionUpdate(AppInfoUtils.getPackageName(), AppInfoUtils.getVersionCode() + "", false, new EventListener<String>() {
            @Override
            public void onDismiss() {
                isCheck = true;
                if (tabHome_fragment != null) {
                    tabHome_fragment.setBannerDialog();
                }
            }

            @Override
            public void noNewVersion() {
                if (tabHome_fragment != null) {
                    tabHome_fragment.setBannerDialog();
                }
            }
        });
    }

    /**
     * Restores the tab pair written by onSaveInstanceState. Missing keys read as 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            previousPosition = savedInstanceState.getInt(PREVIOUS_POSITION);
            currentTabIndex = savedInstanceState.getInt(CURRENT_TAB_INDEX);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PREVIOUS_POSITION, previousPosition);
        outState.putInt(CURRENT_TAB_INDEX, currentTabIndex);
    }

    /**
     * The extras come from the current intent, which onNewIntent replaces. A "logined" value of 11
     * takes precedence over the "splash" flag.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        int logined = getIntent().getIntExtra("logined", 0);
        boolean splash = getIntent().getBooleanExtra("splash", false);
        if (logined == 11) {
            isJumpSubscribeView();
        } else if (splash) {
            getIntent().removeExtra("splash");
            startNewActicty(new Intent(context, MyEditSubscribeActivity.class));
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.ll_tabHome, R.id.ll_workd, R.id.ll_message, R.id.ll_Me, R.id.iv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tabHome:
                // Taps on an already selected home tab refresh it when two arrive less than 500 ms
                // apart. For example, taps at 1000 ms and 1400 ms give 400, which refreshes. The
                // first tap compares against 0 and never refreshes. The early return keeps the
                // fragment from being re-shown.
                if (currentTabIndex == 0) {
                    // 双击首页标签时刷新
                    mLastTime = mCurTime;
                    mCurTime = System.currentTimeMillis();
                    if (mCurTime - mLastTime < 500) {
                        if (tabHome_fragment != null) {
                            tabHome_fragment.doubleClickRefresh();
                        }
                    }
                    return;
                }
                if (tabHome_fragment == null) {
                    tabHome_fragment = new TabHome_Fragment();
                }
                currentTabIndex = 0;
                switchFragment(previousPosition, 0, tabHome_fragment);
                tabHome_fragment.hasNewMsg(hasNewMsg, newPush);
                break;
            case R.id.ll_workd:
                if (tabWorks_fragment == null) {
                    tabWorks_fragment = TabWorks_Fragment.newInstance(0);
                }
                currentTabIndex = 1;
                switchFragment(previousPosition, 1, tabWorks_fragment);
                tabWorks_fragment.hasNewMsg(hasNewMsg, newPush);
                break;
            case R.id.ll_message:
                if (message_Fragment == null) {
                    message_Fragment = MessageFragment.newInstance(mMsgType, 0);
                }
                currentTabIndex = 2;
                switchFragment(previousPosition, 2, message_Fragment);
                message_Fragment.hasNewMsg(hasNewMsg, newPush);
                break;
            case R.id.ll_Me:
                if (meFragment == null) {
                    meFragment = new Me_fragment();
                }
                currentTabIndex = 3;
                switchFragment(previousPosition, 3, meFragment);
                meFragment.hasNewMsg(hasNewMsg, newPush);
                break;
            // The controller is created and attached once. Later taps toggle the container and the
            // icon, and OnDismiss resets both when the menu closes by itself.
            case R.id.iv_publish:
                if (null == mainPlusController) {
                    mainPlusController = new MainPlusController(this);
                    mainPlusController.attachRoot(mLayoutContainer);
                    mainPlusController.fillData("");
                    mainPlusController.setOnEventListener(new MainPlusController.OnEventClickListener() {
                        @Override
                        public void OnDismiss() {
                            if (null != ivPublish) {
                                ivPublish.setImageResource(R.mipmap.ic_main_add_normal);
                            }
                            if (null != mLayoutContainer) {
                                mLayoutContainer.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                if (null != mLayoutContainer) {
                    if (mLayoutContainer.getVisibility() == View.VISIBLE) {
                        if (null != ivPublish) {
                            ivPublish.setImageResource(R.mipmap.ic_main_add_normal);
                        }
                        mainPlusController.dismissMenu();
                        mLayoutContainer.setVisibility(View.GONE);
                    } else {
                        if (null != ivPublish) {
                            ivPublish.setImageResource(R.mipmap.ic_main_add_pressed);
                        }
                        mainPlusController.showMenu();
                        mLayoutContainer.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }


    /**
     * Reuses an existing works fragment by updating its position instead of recreating it.
     */
    public void switchWorksFragment(int position) {
        if (tabWorks_fragment == null) {
            tabWorks_fragment = TabWorks_Fragment.newInstance(position);
        } else {
            tabWorks_fragment.setPosition(position);
        }
        currentTabIndex = 1;
        switchFragment(previousPosition, 1, tabWorks_fragment);
    }

    public void switchMessageFragment() {
        if (null == message_Fragment) {
            message_Fragment = MessageFragment.newInstance(mMsgType, 0);
        }
        currentTabIndex = 2;
        switchFragment(previousPosition, 2, message_Fragment);
    }

    /**
     * Order matters here. The tab bar is restyled and previousPosition is moved to the new tab
     * before anything is hidden, and the old tab is hidden in its own transaction before the new
     * one is shown. commitAllowingStateLoss lets a switch made after onSaveInstanceState go
     * through instead of throwing, though that switch may be lost if the activity is then
     * recreated.
     */
    private void switchFragment(int lastProgress, int progress,
                                Fragment fragment) {
        changeNavigation(lastProgress, progress);
        previousPosition = progress;
        hideFragment(lastProgress);

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_Content, fragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 点击后，需要隐藏的界面
     */
    private Fragment shouldHideFragment(int position) {
        switch (position) {
            case 0:
                if (tabHome_fragment != null) {
                    return tabHome_fragment;
                }
                break;
            case 1:
                if (tabWorks_fragment != null) {
                    return tabWorks_fragment;
                }
                break;
            case 2:
                if (message_Fragment != null) {
                    return message_Fragment;
                }
                break;

            case 3:
                if (meFragment != null) {
                    return meFragment;
                }
                break;
        }
        return null;
    }

    /**
     * A tab whose fragment has not been created is skipped. The transaction still commits,
     * possibly empty.
     */
    private void hideFragment(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (position == 0) {
            if (tabHome_fragment != null) {
                ft.hide(tabHome_fragment);
            }
        } else if (position == 1) {
            if (tabWorks_fragment != null) {
                ft.hide(tabWorks_fragment);
            }
        } else if (position == 2) {
            if (message_Fragment != null) {
                ft.hide(message_Fragment);
            }
        } else if (position == 3) {
            if (meFragment != null) {
                ft.hide(meFragment);
            }
        }
        ft.commitAllowingStateLoss();
    }


    /**
     * All four tabs are reset to normal before one is highlighted, so a value outside 0–3 leaves
     * none highlighted. Any open publish menu is also closed.
     */
    public void changeNavigation(int lastProgress, int progress) {
        ivTabHome.setImageResource(R.mipmap.home_normal);
        tvTabHome.setTextColor(getResources().getColor(R.color.tabTextColor_normal));
        ivWorkd.setImageResource(R.mipmap.works_normal);
        tvWorkd.setTextColor(getResources().getColor(R.color.tabTextColor_normal));
        ivMessage.setImageResource(R.mipmap.main_msg_n);
        tvMessage.setTextColor(getResources().getColor(R.color.tabTextColor_normal));
        ivMe.setImageResource(R.mipmap.me_normal);
        tvMe.setTextColor(getResources().getColor(R.color.tabTextColor_normal));
        if (progress == 0) {
            ivTabHome.setImageResource(R.mipmap.home_pressed);
            tvTabHome.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        } else if (progress == 1) {
            ivWorkd.setImageResource(R.mipmap.works_pressed);
            tvWorkd.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        } else if (progress == 2) {
            ivMessage.setImageResource(R.mipmap.main_msg_p);
            tvMessage.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        } else if (progress == 3) {
            ivMe.setImageResource(R.mipmap.me_pressed);
            tvMe.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        }
        if (null != mainPlusController) {
            if (null != ivPublish) {
                ivPublish.setImageResource(R.mipmap.ic_main_add_normal);
            }
            mainPlusController.dismissMenu();
            mLayoutContainer.setVisibility(View.GONE);
        }
    }

    public void exit() {
        AppManager.getAppManager().AppExit(this.context);
    }

    /**
     * An open publish menu is closed first and consumes the back press. Otherwise the first press
     * arms isExit and posts message 0 to clear it after 2000 ms, and a second press within that
     * window exits the app. The event is always consumed.
     */
    @Override
    public boolean onKeyBackClick() {
        if ((null != mainPlusController && mLayoutContainer.getVisibility() == View.VISIBLE)) {
            if (null != ivPublish) {
                ivPublish.setImageResource(R.mipmap.ic_main_add_normal);
            }
            mainPlusController.dismissMenu();
            mLayoutContainer.setVisibility(View.GONE);
            return true;
        }
        if (isExit) {
            exit();
        } else {
            isExit = true;
            ToastUtils.showBottomToast("再按一次退出程序");
            Message msg = new Message();
            msg.what = 0;
            myHandler.sendMessageDelayed(msg, 2000);
        }
        return true;
    }

    /**
     * When cached basic info already holds bdConfig, callers pass false to refresh quietly without
     * a progress indicator. The response is cached only when it has an rs part. A logged-in user
     * with a pending protocol change is shown the agreement dialog.
     */
    public void getBasicInfo(String userId, boolean showProgress) {
        UserRequest.getBasicInfo(context, userId, showProgress, new HttpTaskListener() {
            @Override
            public void dataSucceed(String responseString) {
                Gson gson = new Gson();
                BasicInfo_Bean basicInfo_bean = gson.fromJson(responseString, BasicInfo_Bean.class);
                if (basicInfo_bean.getRs() != null) {
                    AppUtils.setBasicInfo(context, responseString);

                }
                if (UserInfoManager.getInstance(context).isLogin()) {
                    if (basicInfo_bean != null) {
                        if (basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getProtocolChange() != null) {
                            BasicInfo_Bean.RsBean.ProtocolBean confirmBean = basicInfo_bean.getRs().getProtocolChange();
                            showAgreementDialog(confirmBean);
                        }
                    }
                }
            }

            @Override
            public void dataError(String responseString) {

            }

            @Override
            public void dataSucceedFlag0(String responseString) {

            }
        });
    }


    //获取环信联系人
    public void getHXUser(String hxId, boolean showProgress) {
        UserRequest.getHXUser(context, hxId, showProgress, new HttpTaskListener() {
            @Override
            public void dataSucceed(String responseString) {
                Gson gson = new Gson();
                ContactList_Bean mGetHXUser_bean = gson.fromJson(responseString, ContactList_Bean.class);
                if (mGetHXUser_bean != null && mGetHXUser_bean.getRs() != null) {
                    if (mGetHXUser_bean.getRs().size() != 0) {
                        UserInfoManager.getInstance(context).setFriendList(responseString);
                        List<ContactList_Bean.RsBean> rs = mGetHXUser_bean.getRs();
                        if (rs != null && rs.size() > 0) {
                            UserDao dao = new UserDao(context);
                            for (ContactList_Bean.RsBean bean : rs) {
                                EaseUser user = new EaseUser(bean.getHxId());
                                user.setNickname(bean.getNickName());
                                user.setAvatar(bean.getHeaderImg());
                                dao.saveContact(user);
                            }
                            sendBroadcast(new Intent("RefreshConversationAvatar"));
                        }
                    }
                }
            }

            @Override
            public void dataError(String responseString) {

            }

            @Override
            public void dataSucceedFlag0(String responseString) {

            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String userId) {
        UserRequest.getUserInfoFalse(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String responseString) {

                Gson gson = new Gson();
                GetUserInfo_Bean userInfo_bean = gson.fromJson(responseString, GetUserInfo_Bean.class);
                if (userInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rs = userInfo_bean.getRs();
                    UserInfoManager sjtLoginController = UserInfoManager.getInstance(context);
                    sjtLoginController.setHeaderImg(rs.getHeaderImg());
                    sjtLoginController.setUserName(rs.getUserName());
                    sjtLoginController.setRealName(rs.getRealName());
                    sjtLoginController.setNickname(rs.getNickName());
                    sjtLoginController.setMobile(rs.getMobile());
                    sjtLoginController.setIsVerify(rs.getIsVerify() + "");
                    sjtLoginController.setVerifyState(rs.getVerifyState() + "");
                    sjtLoginController.setMemberType(rs.getMemberType() + "");
                    sjtLoginController.setMember(rs.getMember() + "");
                    sjtLoginController.setEnail(rs.getEmail() + "");
                    sjtLoginController.setIsUpdateLesson(rs.isUpdateLesson());
                    sjtLoginController.setEndTime(rs.getEndTime());
                    sjtLoginController.setDepartMent(rs.getDepartMent());
                    sjtLoginController.setHasPassword(rs.isHasPassword());
                    sjtLoginController.setIsComplete(rs.isComplete());
                    sjtLoginController.setHasTrusteeship(rs.isHasTrusteeship());
                    sjtLoginController.setHasWeChatBinding(rs.isHasWechatBindding());
                    sjtLoginController.setHasSubscribe(rs.isHasSubscribe());
                    sjtLoginController.setMemberTypeName(rs.getMemberTypeName());
                    sjtLoginController.setAuthCode(rs.getAuthCode());
                    sjtLoginController.setCaiHongID(rs.getCaiHongID());


                    EaseUser easeUser = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
                    if (easeUser != null) {
                        easeUser.setAvatar(sjtLoginController.getHeaderImg());
                        easeUser.setNickname(sjtLoginController.getNickname());
                    }
                    new UserDao(context).saveContact(easeUser);

                    context.sendBroadcast(new Intent("RefreshWorksDataReceiver"));
                    if (null != meFragment) {
                        meFragment.jusdgePermission();
                    }

                }
            }

            @Override
            public void dataError(String responseString) {

            }

            @Override
            public void dataSucceedFlag0(String responseString) {

            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadLabel();
    }

    /**
     * The message listener and the DemoHelper activity entry exist only between onStart and
     * onStop. The two methods must stay paired.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 注册一个接收消息的TextMessage
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        DemoHelper.getInstance().pushActivity(MainActivity.this);
        setSwipeBackEnable(false);
    }

    @Override
    protected void onStop() {
        // 取消注册一个接收消息的TextMessage
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        DemoHelper.getInstance().popActivity(MainActivity.this);
        super.onStop();
    }

    /**
     * Must mirror initView and initListerner. Pending handler messages are dropped so that the
     * exit reset cannot run after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshUserInfoReceive);
        unregisterReceiver(loginSuccessReceiver);
        unregisterReceiver(newMsgTipReceiver);
        unregisterReceiver(newContactReceive);
        EventBus.getDefault().unregister(this);
        myHandler.removeCallbacksAndMessages(null);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    EMMessageListener messageListener = new EMMessageListener() {

        // This may be called off the main thread, so the label update is routed through
        // runOnUiThread. Each sender's nickname and avatar are stored as a contact so that
        // conversation rows can show them.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // notify new message
            refreshUIWithMessage();
            for (EMMessage message : messages) {
                if (message.getFrom().equals("23")) {
                    Log.i("msglog", "收到消息，刷新项目列表");
                    sendBroadcast(new Intent("RefresProjectListhReciver"));
                }
                String avatar = "";
                String nickName = "";
                try {
                    // Sender "23" gets a fixed nickname and an empty avatar instead of reading
                    // message attributes.
                    if (message.getFrom().equals("23")) {
                        nickName = "项目通知";
                    } else {
                        avatar = message.getStringAttribute("avatar");
                        nickName = message.getStringAttribute("nickname");
                    }

                    //保证拿到头像
                    EaseUser userInfo = EaseUserUtils.getUserInfo(message.getFrom());
                    if (userInfo == null) {
                        userInfo = new EaseUser(message.getFrom());
                    }
                    userInfo.setNickname(nickName);
                    userInfo.setAvatar(avatar);
                    new UserDao(context).saveContact(userInfo);
                } catch (HyphenateException e1) {
                    e1.printStackTrace();
                    Log.i("msglog", "收到消息，出异常啦");
                }
                //更新头像
                sendBroadcast(new Intent("RefreshConversationAvatar"));
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
        }
    };

    private void refreshUIWithMessage() {
        runOnUiThread(new Runnable() {

            public void run() {
                updateUnreadLabel();
            }
        });

    }

    /**
     * This activity both sends and receives "NewMsgTipReceiver". The broadcast comes back through
     * NewMsgTipReceiver, which passes hasNewMsg and newPush on to every tab fragment created so
     * far.
     */
    public void updateUnreadLabel() {
        int count = getUnreadMsgCountTotal();
        //更新主页底部消息总数
        Intent intentMsg = new Intent("NewMsgTipReceiver");
        intentMsg.putExtra("NewMsgTip", count > 0 ? true : false);
        intentMsg.putExtra("newPush", newPush);
        sendBroadcast(intentMsg);
    }


    /**
     * Chat-room unread messages are subtracted from the client's total. For example, 10 unread in
     * all with 3 in chat rooms gives 7.
     */
    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        // 不计入聊天室的未读消息
        int chatroomUnreadMsgCount = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                chatroomUnreadMsgCount = chatroomUnreadMsgCount + conversation.getUnreadMsgCount();
            }
        }
        return unreadMsgCountTotal - chatroomUnreadMsgCount;
    }

    /**
     * Repeats the whole start-up init, then binds the push alias to the logged-in user id.
     */
    class LoginSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("LoginSuccessReceiver")) {
                initBasicInfo();
                if (UserInfoManager.getInstance(MainActivity.this).isLogin()) {
                    String userId = UserInfoManager.getInstance(MainActivity.this).getUserId();
                    JPushInterface.setAlias(MainActivity.this, 0, userId);
                }
            }
        }
    }

    class RefreshUserInfoReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("RefreshUserInfo")) {
                getUserInfo(UserInfoManager.getInstance(context).getUserId());
            }
        }
    }

    /**
     * newPush is overwritten by every broadcast, and a missing extra resets it to false.
     */
    class NewMsgTipReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("NewMsgTipReceiver")) {
                newPush = intent.getBooleanExtra("newPush", false);
                boolean b = intent.getBooleanExtra("NewMsgTip", false);// hasNewMsg
                if (b) {
                    hasNewMsg = true;
                } else {
                    hasNewMsg = false;
                }
                if (null != tabHome_fragment) {
                    tabHome_fragment.hasNewMsg(hasNewMsg, newPush);
                }
                if (null != message_Fragment) {
                    message_Fragment.hasNewMsg(hasNewMsg, newPush);
                }
                if (null != meFragment) {
                    meFragment.hasNewMsg(hasNewMsg, newPush);
                }
                if (null != tabWorks_fragment) {
                    tabWorks_fragment.hasNewMsg(hasNewMsg, newPush);
                }
            }
        }
    }

    /**
     * Only turns the tip on. newPush keeps its last value.
     */
    class NewContactReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("NewContactReceive")) {
                hasNewMsg = true;
                if (null != tabHome_fragment) {
                    tabHome_fragment.hasNewMsg(hasNewMsg, newPush);
                }
                if (null != message_Fragment) {
                    message_Fragment.hasNewMsg(hasNewMsg, newPush);
                }
                if (null != meFragment) {
                    meFragment.hasNewMsg(hasNewMsg, newPush);
                }

                if (null != tabWorks_fragment) {
                    tabWorks_fragment.hasNewMsg(hasNewMsg, newPush);
                }
            }
        }
    }

    /**
     * On success the push alias is bound to the user id and the returned login data is stored. A
     * flag-0 answer forces the relogin dialog.
     */
    private void login(String mobile, String accessToken, String password, boolean showProgress) {
        UserRequest.login(context, mobile, accessToken, password, showProgress, new HttpTaskListener() {
            @Override
            public void dataSucceed(String responseString) {
                if (UserInfoManager.getInstance(MainActivity.this).isLogin()) {
                    String userId = UserInfoManager.getInstance(MainActivity.this).getUserId();
                    JPushInterface.setAlias(MainActivity.this, 0, userId);
                    Login_Bean login_bean = new Gson().fromJson(responseString, Login_Bean.class);
                    UserInfoManager.getInstance(context).savaUserInfo(login_bean);//保存登录信息
                }
            }

            @Override
            public void dataSucceedFlag0(String responseString) {
                showReLoadingDialog();
            }

            @Override
            public void dataError(String responseString) {

            }
        });
    }

    /**
     * Not cancelable, so the only way out is the button, which logs out and opens SMS login.
     */
    public void showReLoadingDialog() {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = View.inflate(context, R.layout.dialog_relogin, null);
        Button btn_tryAgian = (Button) view.findViewById(R.id.btn_forcing);
        btn_tryAgian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                CommonUtil.loginOut(MainActivity.this);
                SmsLoginActivity.newInstance(MainActivity.this.context, false);
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Static with a WeakReference so that the delayed exit-reset message does not keep a finished
     * activity alive. Messages arriving after the activity is collected are ignored.
     */
    static class MyHandler extends Handler {
        private WeakReference<Context> reference;

        private MyHandler(Context context) {
            reference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = (MainActivity) reference.get();
            if (activity != null) {

                switch (msg.what) {
                    case 0:
                        activity.isExit = false;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    long mLastTime = 0;
    long mCurTime = 0;

    /**
     * The install query repeats on each start until a result arrives with no error and non-null
     * data. Only then is the flag cleared and the channel stored under "instaill".
     */
    private void setOpenInstall() {
        boolean needInstall = SpUtil.getBoolean(this, "needInstall", true);
        if (needInstall) {
            OpenInstall.getInstall(new AppInstallListener() {
                @Override
                public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {
                    if (error != null) {
                        return;
                    }
                    if (appData == null) {
                        return;
                    }
                    String channelCode = appData.getChannel();
                    SpUtil.setBoolean(MainActivity.this, "needInstall", false);
                    SpUtil.setString(MainActivity.this, "instaill", channelCode);
                }
            });
        }
    }

    @Override
    public void onWakeUpFinish(AppData appData, com.fm.openinstall.model.Error error) {
    }

    /**
     * setIntent makes later getIntent calls, such as the one in onRestart, see the extras of the
     * newest launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        OpenInstall.getWakeUp(intent, this);
    }

    /**
     * The server's three counts are summed and only their sign is used. For example, 2 + 0 + 1 = 3
     * turns the tip on. This broadcast carries no "newPush" extra, so the receiver reads false for
     * it.
     */
    public void getMsgCount(String userId, boolean showProgress) {
        UserRequest.getMsgCount(this, userId, showProgress, new HttpTaskListener() {
            @Override
            public void dataSucceed(String responseString) {
                Gson gson = new Gson();
                MsgCountBean mMsgCountBean = gson.fromJson(responseString, MsgCountBean.class);
                if (mMsgCountBean != null && mMsgCountBean.getFlag() == 1) {
                    if (mMsgCountBean.getRs() != null) {
                        int msgCount = mMsgCountBean.getRs().getProjectCount() + mMsgCountBean.getRs().getSubscribeCount() + mMsgCountBean.getRs().getSystemCount();
                        Intent intent = new Intent("NewMsgTipReceiver");
                        if (msgCount > 0) {
                            intent.putExtra("NewMsgTip", true);
                            hasNewMsg = true;
                        } else {
                            intent.putExtra("NewMsgTip", false);
                            hasNewMsg = false;
                        }
                        sendBroadcast(intent);
                    }
                }
            }

            @Override
            public void dataError(String responseString) {
            }

            @Override
            public void dataSucceedFlag0(String responseString) {
            }
        });
    }

    /**
     * The flag key includes the user id, so each account is sent to the subscription editor at
     * most once, and never if it already subscribes. The flag is written before the screen starts.
     */
    private void isJumpSubscribeView() {
        Boolean aBoolean = SpUtil.getBoolean(context, "is_jump_view_subscribe" + UserInfoManager.getInstance(context).getUserId(), false);
        boolean hasSubscribe = UserInfoManager.getInstance(context).isHasSubscribe();
        if (hasSubscribe || aBoolean) {

        } else {
            SpUtil.setBoolean(context, "is_jump_view_subscribe" + UserInfoManager.getInstance(context).getUserId(), true);
            startNewActicty(new Intent(context, MyEditSubscribeActivity.class));
        }
    }
}
