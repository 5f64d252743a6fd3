/*
 * Shows the "more" screen for one contact. It reads the contact's id, nickname, type, avatar and
 * free flag from the launching Intent, shows the nickname, and turns the switch on when the flag
 * is "1". Taps go through onClick, which opens the contact's home page (chosen by type), opens the
 * QR code screen with the same extras, or starts delFriend. Switching on the switch calls
 * setFreeContact. After a successful response, both network calls broadcast a list refresh and
 * close the screen. The detail fields are saved to and restored from the instance state bundle.
 */
package com.fenronia.sjt.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.CompanyMainPage;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.im.db.InviteMessgeDao;
import com.fenronia.sjt.im.db.UserDao;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.prirara.cube.widget.SwitchButton;

/**
 * 联系人详情
 */
public class ContactMore_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_nickName)
    TextView tvNickName;
    @Bind(R.id.rl_fromMainPage)
    RelativeLayout rlFromMainPage;
    @Bind(R.id.rl_fromQrCode)
    RelativeLayout rlFromQrCode;
    @Bind(R.id.sw)
    SwitchButton sw;
    @Bind(R.id.tv_deleteContact)
    TextView tvDeleteContact;

    /**
     * The contact's details, copied from the Intent in initView. In onClick, a userType of "1" or
     * "2" picks the home-page target.
     */
    String userId;
    String nickName;
    String userType;
    String userAvatar;
    /**
     * The free-contact flag is kept as a string, and only the exact value "1" turns the switch on.
     */
    String isFree;
    /**
     * Stays null if the stored basic-info JSON, its rs object or its bdConfig object is missing.
     */
    String h5SiteUrl;

    @Override
    protected int getView() {
        return R.layout.activity_contact_more_;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTiitleText.setText("更多");
        userId = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
        userType = getIntent().getStringExtra("userType");
        userAvatar = getIntent().getStringExtra("userAvatar");
        isFree = getIntent().getStringExtra("isFree");
        // A missing or empty nickname leaves the layout's default text in place.
        if (nickName != null && !nickName.equals("")) {
            tvNickName.setText(nickName);
        }
        if (isFree != null && isFree.equals("1")) {
            sw.setChecked(true);
        }

        // Gson returns null for null or empty input, so each level is null-checked before the URL
        // is read.
        BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (bean != null && bean.getRs() != null && bean.getRs().getBdConfig() != null) {
            h5SiteUrl = bean.getRs().getBdConfig().getH5SiteUrl();
        }
    }

    @Override
    protected void initListerner() {


        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching on sends a request; switching off makes no call here.
                if (isChecked) {
                    setFreeContact(UserInfoManager.getInstance(context).getUserId(), userId);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // On recreation the saved values replace the fields; these keys match the ones written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("userId");
            nickName = savedInstanceState.getString("nickName");
            userType = savedInstanceState.getString("userType");
            userAvatar = savedInstanceState.getString("userAvatar");
            isFree = savedInstanceState.getString("isFree");
            h5SiteUrl = savedInstanceState.getString("h5SiteUrl");
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId", userId);
        outState.putString("nickName", nickName);
        outState.putString("userType", userType);
        outState.putString("userAvatar", userAvatar);
        outState.putString("isFree", isFree);
        outState.putString("h5SiteUrl", h5SiteUrl);

    }

    @OnClick({R.id.rl_fromMainPage, R.id.rl_fromQrCode, R.id.tv_deleteContact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fromMainPage://从他/她的主页添加
                // A userType of "1" opens the designer home page with the id, and "2" opens the
                // company page with the id and type; any other value does nothing.
                if (userType.equals("1")) {//用户
                    DesignerHomePageActivity.newInstance(context, userId + "");
                } else if (userType.equals("2")) {//机构

                    startNewActicty(new Intent(context, CompanyMainPage.class).putExtra("userId", userId).putExtra("userType",
                            userType));

                }
                break;
            case R.id.rl_fromQrCode://从扫码添加
                // The contact's own details are passed along, so the QR screen shows this contact
                // rather than the current user.
                startNewActicty(new Intent(context, MyQrcode_Activity.class).putExtra("userId", userId)
                        .putExtra("nickName", nickName).putExtra("userType", userType).putExtra("userAvatar", userAvatar));
                break;
            case R.id.tv_deleteContact://删除联系人
                // The current user's id goes first and the contact's id second.
                delFriend(UserInfoManager.getInstance(context).getUserId(), userId);
                break;
        }
    }

    public void delFriend(String id, String ruserId) {
        // A final copy lets the anonymous listener below capture the contact's id.
        final String finalUserId = ruserId;
        UserRequest.delFriend(context, id, ruserId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                ToastUtils.showBottomToast("删除成功");
                // After the list refresh is broadcast, local invite messages are deleted. Then the
                // chat conversation is deleted, with true also removing its messages, and then the
                // stored contact. A second broadcast refreshes the conversation avatars before the
                // screen closes.
                sendBroadcast(new Intent("RefreshContactList"));
                //删除会话与消息
                InviteMessgeDao dao = new InviteMessgeDao(context);
                dao.deleteMessage(finalUserId);
                EMClient.getInstance().chatManager().deleteConversation(finalUserId, true);
                //删除联系人
                UserDao userDao = new UserDao(SampleApplicationLike.getInstance());
                userDao.deleteContact(finalUserId);
                sendBroadcast(new Intent("RefreshConversationAvatar"));
                finish();
            }

            // Flag-0 and error responses are ignored, so the screen stays open and no message
            // appears.
            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String msg) {

            }
        });
    }

    /**
     * Sends the same id pair as delFriend. Only a successful response shows the toast, refreshes
     * the contact list and closes the screen.
     */
    public void setFreeContact(String id, String ruserId) {
        UserRequest.setFreeContact(context, id, ruserId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                ToastUtils.showBottomToast("设置成功");
                sendBroadcast(new Intent("RefreshContactList"));
                finish();
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String msg) {

            }
        });
    }
}
