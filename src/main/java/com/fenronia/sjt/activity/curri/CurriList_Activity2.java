/*
 * Hosts a course schedule screen that embeds a CurriList_Fragment above a bottom bar inviting the
 * user to log in or become a VIP. initView reads the course id, purchase flag and fee from the
 * launching Intent and adds the fragment once into the fl container. It also registers a receiver
 * that re-runs setPermissionView whenever a "RefreshCurriDataReceiver" broadcast arrives, and
 * onDestroy unregisters it. Taps on the bar open SMS login or fetch the server time and open the
 * membership screen, while the share icon builds a link from the cached H5 site URL and logs
 * shares to WeChat Moments.
 */
package com.fenronia.sjt.activity.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.fragment.curri.CurriList_Fragment;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CurriList_Activity2 extends BaseActivity {


    @Bind(R.id.fl)
    FrameLayout fl;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.layout_bottom)
    FrameLayout mLayoutBottom;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.layout_vip)
    LinearLayout mLayoutVip;
    CurriList_Fragment curri_fragment;
    FragmentManager fragmentManager;
    /**
     * Replaced in initView by the Intent extra, which is null when the Intent lacks it.
     */
    ArrayList<String> typeNames = new ArrayList<>();
    ArrayList<String> typeIds;
    /**
     * Stays null unless the cached basic info contains a BdConfig, and share refuses to share
     * while it is null.
     */
    String h5SiteUrl;
    String courseId;
    boolean isBuy;
    /**
     * Defaults to 0 both here and when the Intent carries no fee.
     */
    int courseFee = 0;
    RefreshCurriDataReceiver refreshCurriDataReceiver;

    @Override
    protected int getView() {
        return R.layout.activity_curri_list_2;
    }

    @Override
    protected void initView() {
        MobclickAgent.onEvent(context, "kechenglist_qy_and");
        // Each level is null-checked because any may be missing, and Gson returns null for null
        // input, so nothing cached also leaves h5SiteUrl null.
        BasicInfo_Bean basicInfo_Bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_Bean != null && basicInfo_Bean.getRs() != null && basicInfo_Bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_Bean.getRs().getBdConfig().getH5SiteUrl();
        }
        // The right-hand slot shows only the share icon: the text is hidden and the image is set.
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_share2);
        typeIds = getIntent().getStringArrayListExtra("typeIds");
        typeNames = getIntent().getStringArrayListExtra("typeNames");
        courseId = getIntent().getStringExtra("courseId");
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        courseFee = getIntent().getIntExtra("courseFee", 0);
        tvTiitleText.setText("课程表");
        fragmentManager = getSupportFragmentManager();
        // Looking in fl first reuses a fragment the FragmentManager restored after recreation, so
        // a new one is added only when none exists and no duplicate stacks in the container.
        curri_fragment = (CurriList_Fragment) fragmentManager.findFragmentById(R.id.fl);
        if (curri_fragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // An Intent without extras gives the fragment null, false and 0.
            curri_fragment = (CurriList_Fragment) CurriList_Fragment.newInstance(courseId, isBuy, courseFee);
            fragmentTransaction.add(R.id.fl, curri_fragment);
            fragmentTransaction.commit();
        }
        // The action string must match the check in RefreshCurriDataReceiver.onReceive and the
        // action used by the sender of the refresh broadcast.
        IntentFilter intentFilter = new IntentFilter("RefreshCurriDataReceiver");
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        context.registerReceiver(refreshCurriDataReceiver, intentFilter);


    }

    @Override
    protected void initData() {
        // Draws the initial state of the login/VIP bar, and later changes arrive through the
        // refresh receiver.
        setPermissionView();

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers destruction before initView created the receiver, since unregistering a
        // receiver that was never registered throws.
        if(refreshCurriDataReceiver!=null){
            context.unregisterReceiver(refreshCurriDataReceiver);
        }
    }

    class RefreshCurriDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the refresh action redraws the bottom bar, running on the activity instance
            // that owns this receiver.
            if(intent.getAction().equals("RefreshCurriDataReceiver")){
                CurriList_Activity2.this.setPermissionView();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * One handler serves three views, chosen by id, and the binder attaches it through debouncing
     * listeners.
     */
    @OnClick({R.id.tv_login, R.id.layout_vip, R.id.rl_right})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                SmsLoginActivity.newInstance(view.getContext(), true);
                break;

            case R.id.layout_vip:
                if (UserInfoManager.getInstance(context).isLogin()) {
                    // The label passed here must equal the string getServiceTime compares against,
                    // or no screen opens.
                    getServiceTime("开通会员");
                } else {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                }

                break;

            case R.id.rl_right:
                share(null);
                break;
        }
    }

    private void share(String sharedPlatform) {

        // The callback is built before the URL check, so when h5SiteUrl is null, showShare is
        // never reached and only the failure toast appears.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
                // Only WeChat Moments shares are logged, with share type "0" and no progress
                // indicator.
                if (platform != null && platform.equals("WechatMoments")) {
                    courseSharedLog(UserInfoManager.getInstance(context).getUserId(), courseId, "0", false);
                }

            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");

            }
        });
        if (h5SiteUrl == null) {
            ToastUtils.showBottomToast("分享失败");
            return;
        }
        // The link is the configured site URL plus the fixed curriculum path, with the current
        // user id as share_puid, so recipients' visits can be tied to the sharer.
        String url = h5SiteUrl + "/Html/curriculum/index.html?share_puid=" + UserInfoManager.getInstance(context).getUserId();
        shareManager.showShare(context, sharedPlatform, false, url,
                "我正在学习《全球资深的产品设计课》，限时免费!掌握顶尖设计思维",
                "http://share-assets.example/static/images/icon_share.jpg",
                "收获全球多位设计资深总监精心总结的设计干货！全方位，多维度提升你对产品设计的认识，带你学习前沿产品创新理念，掌握设计爆款产品的要点，看懂最新的设计潮流趋势");
    }

    /**
     * Gives three outcomes: logged in with VIP and course permission hides the bar, logged in
     * without both shows it with only the VIP entry, and logged out shows it with only the login
     * entry. Each visible branch sets both entries, so the result does not depend on the earlier
     * state.
     */
    public void setPermissionView() {
        if (UserInfoManager.getInstance(this).isLogin()) {
            if (CommonUtil.isVip() && CommonUtil.isHasPermissionLook("course")) {
                mLayoutBottom.setVisibility(View.GONE);
            } else {
                mLayoutBottom.setVisibility(View.VISIBLE);
                mTvLogin.setVisibility(View.GONE);
                mLayoutVip.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutBottom.setVisibility(View.VISIBLE);
            mLayoutVip.setVisibility(View.GONE);
            mTvLogin.setVisibility(View.VISIBLE);
        }
    }


    private void getServiceTime(final String name) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // Only the Unix timestamp from the response is used, and it is passed on as a
                // string.
                String serviceTimeStamp = new Gson().fromJson(json, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();
                if (name.equals("开通会员")) {
                    // Request code 200 marks the return from the membership screen. isBuy is read
                    // from preferences rather than the Intent flag, keyed by user id, course id
                    // and "isBuy": for example, user "7" and course "12" give the key "712isBuy".
                    startActivityForResult(new Intent(context, OpenMember_Activity2.class)
                                    .putExtra("serviceTimeStamp", serviceTimeStamp)
                                    .putExtra("courseId", courseId)
                                    .putExtra("isBuy", SpUtil.getBoolean(context, UserInfoManager.getInstance(context).getUserId() + courseId + "isBuy", false))
                            , 200);
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
            }

            @Override
            public void dataError(String error) {
            }


        });
    }

    /**
     * The listener ignores every outcome, so a failed log neither retries nor tells the user.
     */
    private void courseSharedLog(String puid, String courseId, String shareType, boolean showProgress) {
        HttpTaskListener httpTaskListener = new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String error) {

            }

        };
        UserRequest.courseSharedLog(context, puid, courseId, shareType, showProgress, httpTaskListener);
    }
}
