/*
 * Follows a completed payment by showing the membership end date and three follow-up actions. Each
 * action is a pair of views where one is shown and the other hidden, depending on stored user
 * state: whether a subscription exists, whether the account can publish, and whether WeChat is
 * bound. initView starts a profile request and draws once from the stored state right away. The
 * profile callback writes fresh values into UserInfoManager and draws again. Clicks route each
 * action button to the screen that completes it.
 */
package com.fenronia.sjt.module.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.module.auth.AuthActivity;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.subscribe.MyEditSubscribeActivity;
import com.fenronia.sjt.module.subscribe.MySubscribeActivity;
import com.fenronia.sjt.module.wx_service.OpenWxServiceActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class WorksMemberPaySuccessActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.tv_to_perfect)
    TextView tvToPerfect;
    @Bind(R.id.tv_edit_subscribe)
    TextView tvEditSubscribe;
    @Bind(R.id.tv_to_license)
    TextView tvToLicense;
    @Bind(R.id.tv_has_license)
    TextView tvHasLicense;
    @Bind(R.id.tv_to_binding)
    TextView tvToBinding;
    @Bind(R.id.tv_has_binding)
    TextView tvHasBinding;

    @Override
    protected int getView() {
        return R.layout.activity_works_member_pay_success;
    }

    @Override
    protected void initView() {


        // The reply redraws through showInfo, so the screen updates after the stored profile is
        // refreshed.
        getUserInfo(UserInfoManager.getInstance(context).getUserId());

        // The first draw uses the previously stored values, so the screen is filled before any
        // reply arrives.
        showInfo();
    }

    /**
     * Reads only UserInfoManager and CommonUtil and sets visibility, so repeated calls are
     * harmless and always reflect the latest stored state.
     */
    private void showInfo() {
        String etime = UserInfoManager.getInstance(context).getEndTime();

        if (!TextUtils.isEmpty(etime)) {

            tvEndDate.setText(String.format("%s到期", etime));

            tvEndDate.setVisibility(View.VISIBLE);

        } else {
            tvEndDate.setVisibility(View.GONE);
        }

        //订阅设置
        boolean hasSubscribe = UserInfoManager.getInstance(context).isHasSubscribe();
        // Each pair is kept mutually exclusive: whichever branch runs, exactly one of the two
        // views is visible.
        if (hasSubscribe) {
            tvToPerfect.setVisibility(View.GONE);
            tvEditSubscribe.setVisibility(View.VISIBLE);
        } else {
            tvToPerfect.setVisibility(View.VISIBLE);
            tvEditSubscribe.setVisibility(View.GONE);
        }

        // The publish check decides whether the license prompt or the already-licensed label is
        // shown.
        boolean canPublicJob = CommonUtil.isCanPublish(context);

        if (canPublicJob) {
            tvToLicense.setVisibility(View.GONE);
            tvHasLicense.setVisibility(View.VISIBLE);
        } else {
            tvToLicense.setVisibility(View.VISIBLE);
            tvHasLicense.setVisibility(View.GONE);
        }

        if (UserInfoManager.getInstance(context).isHasWeChatBinding()) {
            tvToBinding.setVisibility(View.GONE);
            tvHasBinding.setVisibility(View.VISIBLE);
        } else {
            tvToBinding.setVisibility(View.VISIBLE);
            tvHasBinding.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    /**
     * One handler serves all six clickable views and branches on the view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_finish, R.id.tv_to_perfect, R.id.tv_edit_subscribe, R.id.tv_to_binding, R.id.tv_to_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                outAnimation();
                break;
            case R.id.tv_finish:
                finish();
                outAnimation();
                break;
            // Both subscription buttons fall through to the same code. The destination follows the
            // stored hasSubscribe flag, not which button was tapped: an existing subscription
            // opens MySubscribeActivity, otherwise MyEditSubscribeActivity.
            case R.id.tv_to_perfect://完善订阅
            case R.id.tv_edit_subscribe:

                if (UserInfoManager.getInstance(context).isHasSubscribe()) {
                    startNewActicty(new Intent(context, MySubscribeActivity.class));

                } else {
                    startNewActicty(new Intent(context, MyEditSubscribeActivity.class));
                }

                break;
            case R.id.tv_to_license://完善资质
                String verifyState = CommonUtil.verifyState(context);
                // A verify state of 1 or 2 opens AuthActivity. Any other value, including null,
                // goes to DiscernLicenseActivity, since the constant is on the left of equals.
                if ("1".equals(verifyState) || "2".equals(verifyState)) {
                    startNewActicty(new Intent(context, AuthActivity.class));
                } else {
                    startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                }
                break;
            case R.id.tv_to_binding:

                // Unlike the other branches, this one leaves the screen open and does not call
                // startNewActicty.
                OpenWxServiceActivity.newInstance(context);
                break;
        }
    }

    /**
     * Fetches the profile through getUserInfoFalse. On success it copies every field of rs into
     * UserInfoManager and redraws. If rs is null, nothing is stored and showInfo is not called.
     */
    public void getUserInfo(String userId) {

        UserRequest.getUserInfoFalse(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean mUserInfoBean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (mUserInfoBean.getRs() != null) {
                    GetUserInfo_Bean.RsBean info = mUserInfoBean.getRs();

                    UserInfoManager userInfo = UserInfoManager.getInstance(context);
                    userInfo.setHeaderImg(info.getHeaderImg());
                    userInfo.setUserName(info.getUserName());
                    userInfo.setRealName(info.getRealName());
                    userInfo.setNickname(info.getNickName());
                    userInfo.setMobile(info.getMobile());
                    // Appending "" stores these values as strings; a null value would be stored as
                    // the text null.
                    userInfo.setIsVerify(info.getIsVerify() + "");
                    userInfo.setVerifyState(info.getVerifyState() + "");
                    userInfo.setMemberType(info.getMemberType() + "");
                    userInfo.setMember(info.getMember() + "");
                    userInfo.setEnail(info.getEmail() + "");
                    userInfo.setIsUpdateLesson(info.isUpdateLesson());
                    userInfo.setEndTime(info.getEndTime());
                    userInfo.setDepartMent(info.getDepartMent());
                    userInfo.setHasPassword(info.isHasPassword());
                    userInfo.setIsComplete(info.isComplete());
                    userInfo.setHasTrusteeship(info.isHasTrusteeship());
                    userInfo.setHasWeChatBinding(info.isHasWechatBindding());
                    userInfo.setHasSubscribe(info.isHasSubscribe());
                    userInfo.setMemberTypeName(info.getMemberTypeName());
                    userInfo.setAuthCode(info.getAuthCode());//授权码

                    showInfo();

                }
            }

            @Override
            public void dataError(String error) {
                // Error and flag-0 replies store nothing and just redraw from the existing stored
                // state.
                showInfo();
            }


            @Override
            public void dataSucceedFlag0(String result) {
                showInfo();
            }
        });
    }
}
