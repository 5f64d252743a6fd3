/*
 * Settings screen. initView fills the labels from intent extras and stored user state: password
 * set or not, child account, WeChat binding, cache size and new-version flag. onResume re-checks
 * notification permission and re-fetches user info to refresh the WeChat-binding label. onClick
 * dispatches every row tap by view id. onEventMainThread updates the password label or closes the
 * screen when other screens post events. initView registers with EventBus and onDestroy
 * unregisters, so the two must stay paired.
 */
package com.fenronia.sjt.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.bean.VersionUpdata_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.im.ImHelp;
import com.fenronia.sjt.im.db.InviteMessgeDao;
import com.fenronia.sjt.im.domain.InviteMessage;
import com.fenronia.sjt.module.wx_service.OpenWxServiceActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppInfoUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.VersionUtils;
import com.google.gson.Gson;
import com.prirara.cube.utils.CacheUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 设置的界面
 */
public class Setting_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_clearCache)
    LinearLayout llClearCache;
    @Bind(R.id.rl_blacklist)
    RelativeLayout rlBlacklist;
    @Bind(R.id.ll_changePassword)
    LinearLayout llChangePassword;
    @Bind(R.id.tv_modify_password)
    TextView tvModifyPassword;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.rl_logOut)
    RelativeLayout rlLogOut;
    @Bind(R.id.tv_version_msg)
    TextView tvVersionMsg;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.iv_version_point)
    ImageView ivVersionPoint;
    @Bind(R.id.tv_cacheSize)
    TextView tvCacheSize;
    @Bind(R.id.tv_notify)
    TextView mTvNotify;
    @Bind(R.id.tv_is_open_msg)
    TextView mTtvIsOpenMsg;
    /**
     * Starts from the isNewVersion extra and is kept current by hasNewVersion and noNewVersion. A
     * version tap opens the update dialog only when this is true.
     */
    private boolean isHasNewVersion = false;
    private boolean isHasSetPwd = true;
    private boolean isHasWeChatBinding = false;
    /**
     * Created in initView and used only by the update button in showUpdateDialog.
     */
    private VersionUtils versionUtils;
    /**
     * Comes from the versionBean extra and may be null. When it is null, showUpdateDialog returns
     * without showing anything, even if a new version is flagged.
     */
    private VersionUpdata_Bean.RsBean rsBean;


    @Override
    protected int getView() {
        return R.layout.activity_setting_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设置");
        EventBus.getDefault().register(this);
        // For example, a launch with isNewVersion=true goes through hasNewVersion further down and
        // shows the red dot. A missing extra defaults to false.
        isHasNewVersion = getIntent().getBooleanExtra("isNewVersion", false);
        rsBean = (VersionUpdata_Bean.RsBean) getIntent().getSerializableExtra("versionBean");
        isHasSetPwd = getIntent().getBooleanExtra("isHasSetPwd", true);
        // The stored flag replaces the value just read from the extra, so the label and the
        // password row's target follow UserInfoManager.
        isHasSetPwd = UserInfoManager.getInstance(this).isHasPassword();
        if (isHasSetPwd) {
            tvModifyPassword.setText("修改密码");
        } else {
            tvModifyPassword.setText("设置密码");
        }
        // Child accounts never see the password row, so they cannot reach either password screen
        // from here.
        if (CommonUtil.isChildAccount()) {
            llChangePassword.setVisibility(View.GONE);
        } else {
            llChangePassword.setVisibility(View.VISIBLE);
        }

        isHasWeChatBinding = UserInfoManager.getInstance(this).isHasWeChatBinding();
        if (isHasWeChatBinding) {
            mTtvIsOpenMsg.setText("已开通");
        } else {
            mTtvIsOpenMsg.setText("点击开通");
        }
        // 设置缓存
        try {
            // If reading the cache size throws, the stack trace is printed and the label keeps
            // whatever text the layout gave it.
            tvCacheSize.setText(CacheUtil.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        versionUtils = new VersionUtils(this);
        if (isHasNewVersion) {
            hasNewVersion();
        } else {
            noNewVersion();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once. That way, coming back from the system
        // app-details page opened by layout_setting_notify shows the new permission state.
        if (CommonUtil.isNotificationEnabled(Setting_Activity.this)) {
            mTvNotify.setText("已打开");
        } else {
            mTvNotify.setText("点击打开");
        }
        // Each resume sends a network request. The label from initView stays until the response
        // arrives.
        getUserInfo2(UserInfoManager.getInstance(this).getUserId());
    }

    //获取用户信息并刷新微信绑定状态
    public void getUserInfo2(String userID) {
        // On success, the JSON is parsed with Gson, the binding flag is stored for later launches,
        // and the label is updated. A null rs, dataError or dataSucceedFlag0 changes nothing, so
        // the label keeps its previous value.
        UserRequest.getUserInfoFalse(context, userID, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                GetUserInfo_Bean mGetUserBean = new Gson().fromJson(data, GetUserInfo_Bean.class);
                if (mGetUserBean.getRs() != null) {
                    GetUserInfo_Bean.RsBean userBeanData = mGetUserBean.getRs();
                    UserInfoManager.getInstance(context).setHasWeChatBinding(userBeanData.isHasWechatBindding());
                    isHasWeChatBinding =  userBeanData.isHasWechatBindding();
                    if (isHasWeChatBinding){
                        mTtvIsOpenMsg.setText("已开通");
                    }else{
                        mTtvIsOpenMsg.setText("点击开通");
                    }
                }
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }
    private void hasNewVersion() {
        isHasNewVersion = true;

        tvVersionMsg.setText("有新版本");
        // Both version states show the installed app's version name with a "v" prefix, e.g. 2.1.0
        // becomes "v2.1.0". Only the message and the red dot differ.
        tvVersion.setText("v" + AppInfoUtils.getVersionName());
        ivVersionPoint.setVisibility(View.VISIBLE);
    }

    private void noNewVersion() {
        isHasNewVersion = false;
        tvVersionMsg.setText("当前版本");
        tvVersion.setText("v" + AppInfoUtils.getVersionName());
        ivVersionPoint.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListerner() {
    }

    /**
     * Every id listed here routes to this one method. rl_blacklist reaches the default branch.
     */
    @OnClick({R.id.ll_clearCache, R.id.rl_about, R.id.ll_version, R.id.rl_blacklist, R.id.rl_logOut, R.id.ll_changePassword, R.id.layout_setting_notify,R.id.ll_open_wx_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clearCache:// 点击清除缓存
                try {
                    // The size is read again after clearing, so the label shows what remains. If
                    // the clear throws, the label update and the toast are both skipped.
                    CacheUtil.clearAllCache(context);
                    tvCacheSize.setText(CacheUtil.getTotalCacheSize(context));
                    ToastUtils.showBottomToast("缓存已清理");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_open_wx_service:
                OpenWxServiceActivity.newInstance(this);
                break;
            case R.id.ll_changePassword:    //修改密码
                // isHasSetPwd decides between the change screen and the set screen.
                // SETTING_PASSWORD_SUCCESS keeps it current.
                if (isHasSetPwd) {
                    startNewActicty(new Intent(context, ChangePassword_Activity.class));
                } else {
                    startNewActicty(new Intent(context, SettingPasswordActivity.class));
                }


                break;

            case R.id.ll_version:   //版本
                // The red dot is hidden on every tap, even when no dialog follows.
                // LOOK_NEW_VERSION is also posted on every tap.
                ivVersionPoint.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOOK_NEW_VERSION, null));
                // The dialog needs both this flag and a non-null rsBean.
                if (isHasNewVersion) {
                    showUpdateDialog();
                }
                break;

            case R.id.rl_about:

                startNewActicty(new Intent(context, About_Activity.class));

                break;

            case R.id.rl_logOut://退出登录
                //清空极光推送
                JPushInterface.setAlias(Setting_Activity.this, 0, "");
                //清空用户信息
                UserInfoManager.getInstance(context).clearUserInfo();
                //通知作品页刷新
                sendBroadcast(new Intent("RefreshWorksDataReceiver"));
                // LOGINOUT is posted before any IM logout finishes, so subscribers react while
                // this screen is still open.
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOGINOUT, null));
                //清空好友列表数据
                UserInfoManager.getInstance(context).setFriendList("");

                // Child accounts skip ImHelp.logout and clean up locally right away. Other
                // accounts clean up only from the IM callback.
                if (CommonUtil.isChildAccount()) {
                    //清空邀请列表消息
                    InviteMessgeDao messgeDao = new InviteMessgeDao(context);
                    List<InviteMessage> inviteMessages = messgeDao.getMessagesList();
                    // Each stored invite message is deleted by its sender, as returned by getFrom.
                    for (InviteMessage inviteMessage : inviteMessages) {
                        messgeDao.deleteMessage(inviteMessage.getFrom());
                    }

                    //清空极光推送
                    JPushInterface.setAlias(context, 0, "");
                    //清空用户信息
                    UserInfoManager.getInstance(context).clearUserInfo();
                    //清空好友列表数据
                    UserInfoManager.getInstance(context).setFriendList("");
                    finish();

                } else {
                    // onSuccess and onError run the same cleanup and finish. A failed IM logout
                    // still clears local data and closes the screen.
                    ImHelp.logout(context,new ImHelp.ImLogOutListener() {
                        @Override
                        public void onSuccess() {
                            //清空邀请列表消息
                            InviteMessgeDao messgeDao = new InviteMessgeDao(context);
                            List<InviteMessage> inviteMessages = messgeDao.getMessagesList();
                            for (InviteMessage inviteMessage : inviteMessages) {
                                messgeDao.deleteMessage(inviteMessage.getFrom());
                            }

                            //清空极光推送
                            JPushInterface.setAlias(context, 0, "");
                            //清空用户信息
                            UserInfoManager.getInstance(context).clearUserInfo();
                            //清空好友列表数据
                            UserInfoManager.getInstance(context).setFriendList("");
                            finish();
                        }

                        @Override
                        public void onError() {
                            //清空邀请列表消息
                            InviteMessgeDao messgeDao = new InviteMessgeDao(context);
                            List<InviteMessage> inviteMessages = messgeDao.getMessagesList();
                            for (InviteMessage inviteMessage : inviteMessages) {
                                messgeDao.deleteMessage(inviteMessage.getFrom());
                            }

                            //清空极光推送
                            JPushInterface.setAlias(context, 0, "");
                            //清空用户信息
                            UserInfoManager.getInstance(context).clearUserInfo();
                            //清空好友列表数据
                            UserInfoManager.getInstance(context).setFriendList("");
                            finish();
                        }
                    });
                }

                break;
            case R.id.layout_setting_notify:
                // Sends the user to the app-details page. onResume refreshes the notification
                // label on return.
                CommonUtil.showInstalledAppDetails(Setting_Activity.this);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the update prompt from rsBean and returns early when rsBean is null.
     */
    private void showUpdateDialog() {
        if (rsBean == null) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View dialogView = View.inflate(context, R.layout.dialog_update_version, null);
        TextView tvVersion = (TextView) dialogView.findViewById(R.id.tv_version);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);
        TextView btnUpdate = (TextView) dialogView.findViewById(R.id.btn_update);

        // The close icon is hidden while its listener stays attached. Dismissal is left to back
        // press or an outside tap, both enabled below.
        ivClose.setVisibility(View.GONE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed first, and that same dialog plus the download URL are
                // handed to VersionUtils.update.
                versionUtils.update(dialog, rsBean.getDownloadURL());
            }
        });

        // For example, versionName 2.2.0 shows "发现新版本 v2.2.0", and tvContent shows the update
        // notes as given.
        tvVersion.setText("发现新版本 v" + rsBean.getVersionName());
        tvContent.setText(rsBean.getUpdateInfo());

        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * EventBus from de.greenrobot finds this method by its name and runs it on the main thread,
     * which is why the unused warning is suppressed and why it may touch views.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            // SETTING_PASSWORD_SUCCESS re-reads the stored password flag, so the label and the
            // ll_changePassword target stay in step.
            case TagConfig.EventWhat.SETTING_PASSWORD_SUCCESS:
                // The stored flag is re-read instead of being taken from the event, because the
                // event carries no data here.
                isHasSetPwd = UserInfoManager.getInstance(this).isHasPassword();

                if (isHasSetPwd) {
                    tvModifyPassword.setText("修改密码");
                } else {
                    tvModifyPassword.setText("设置密码");
                }
                break;
            // FINISH_SETTING_ACTIVITY closes this screen.
            case TagConfig.EventWhat.FINISH_SETTING_ACTIVITY:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep referencing the destroyed activity and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
