/*
 * Shows the new-user task screen, where the user claims coupons for completing certification and
 * for sharing a card. On start it shows a loading view and asks NewbieTaskPresenter for the user's
 * claim record; getCouponRecordSuccess then sets which share-related button or finished badge is
 * visible. Button clicks open certification, start a share, or confirm and send a claim. Each
 * successful claim or share, and each certification event received over EventBus, reloads the
 * record so the buttons follow the server state. h5SiteUrl, read from the stored basic info, forms
 * the share link.
 */
package com.fenronia.sjt.module.coupon.newbie;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.GetCouponRecordBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class NewbieTaskActivity extends BaseActivity implements NewbieTaskContract.View {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    @Bind(R.id.tv_certificate)
    TextView tvCertificate;
    @Bind(R.id.tv_to_get1)
    TextView tvToGet1;
    @Bind(R.id.imv_license_finish)
    ImageView imvLicenseFinish;
    @Bind(R.id.tv_share)
    TextView tvShare;

    @Bind(R.id.tv_to_get2)
    TextView tvToGet2;
    @Bind(R.id.imv_share_finish)
    ImageView imvShareFinish;

    private NewbieTaskContract.Presenter mPresenter;

    /**
     * Holds "0" until initView reads the logged-in user's id. Every presenter call in this class
     * passes it.
     */
    private String userId = "0";

    /**
     * Base address for the share link. It is set in initData only when rs and its BdConfig are
     * both present in the basic info.
     */
    private String h5SiteUrl = "";

    @Override
    protected int getView() {
        return R.layout.activity_newbie_task;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("新手任务");
        rlRight.setVisibility(View.GONE);

        // Registered here and unregistered in onDestroy. Events with what LICENSE_VERIFY_SUCCESS
        // trigger a reload of the claim record.
        EventBus.getDefault().register(this);

        // The loading view wraps llParent. It is dismissed by getCouponRecordSuccess or
        // couponReceiveFail.
        mLoadHelpView = new LoadHelpView(llParent);
        mLoadHelpView.showLoading("");
        // Must be read before the presenter's first request just below, which sends it.
        userId = UserInfoManager.getInstance(NewbieTaskActivity.this).getUserId();

        mPresenter = new NewbieTaskPresenter(this);
        mPresenter.getCouponReceiveLog(userId);
    }

    @Override
    protected void initData() {
        // Basic info is stored as a JSON string and parsed here with Gson; each level is
        // null-checked before the URL is read.
        String basicInfo = AppUtils.getBasicInfo(context);
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(basicInfo, BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }

    }

    @Override
    protected void initListerner() {

    }

    @Override
    public void getCouponRecordSuccess(GetCouponRecordBean bean) {
        mLoadHelpView.dismiss();
        // The share views have three states. Not shared shows tvShare; shared but unclaimed shows
        // tvToGet2; shared and claimed shows imvShareFinish.
        int isShare = bean.getRs().getIsShare();//0:未分享，1：已分享
        int isReceiveShare = bean.getRs().getIsReceiveShare();//0:未领取，1：已领取
        //分享相关
        if (isShare == 1) {
            tvShare.setVisibility(View.GONE);
            if (isReceiveShare == 1) {
                imvShareFinish.setVisibility(View.VISIBLE);
                tvToGet2.setVisibility(View.GONE);
            } else {
                imvShareFinish.setVisibility(View.GONE);
                tvToGet2.setVisibility(View.VISIBLE);
            }
        } else {
            tvShare.setVisibility(View.VISIBLE);
            imvShareFinish.setVisibility(View.GONE);
            tvToGet2.setVisibility(View.GONE);
        }
    }

    @Override
    public void couponReceiveSuccess(CommonBean bean) {
        ToastUtils.showBottomToast(bean.getMsg());
        // Posts an event with what COUPONS_PAY_SUCCESS so other screens can react to the claim,
        // then reloads the record to update the buttons.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.COUPONS_PAY_SUCCESS, null));
        mPresenter.getCouponReceiveLog(userId);
    }

    @Override
    public void couponShareSuccess(CommonBean bean) {
        // Reloading the record after a recorded share is what swaps tvShare for the claim button.
        mPresenter.getCouponReceiveLog(userId);
    }

    @Override
    public void couponReceiveFail(String message) {
        // Dismissing here keeps a failed first load from leaving the loading view up. The message
        // can be null when the presenter could not parse a record-load failure.
        mLoadHelpView.dismiss();
        ToastUtils.showBottomToast(message);
    }

    /**
     * EventBus calls this on the main thread for each posted EventObject. Only
     * LICENSE_VERIFY_SUCCESS is acted on, by reloading the claim record.
     */
    public void onEventMainThread(EventObject eventObject) {
        if (eventObject.what == TagConfig.EventWhat.LICENSE_VERIFY_SUCCESS) {
            mPresenter.getCouponReceiveLog(userId);
        }
    }

    /**
     * The generated binder routes these four ids here through DebouncingOnClickListener.
     */
    @OnClick({R.id.tv_certificate, R.id.tv_to_get1, R.id.tv_share, R.id.tv_to_get2})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_certificate:// 人脉券认证
                // No result is awaited from this activity; the record is reloaded only if a
                // LICENSE_VERIFY_SUCCESS event arrives.
                Intent authIntent = new Intent(context, DiscernLicenseActivity.class);
                startNewActicty(authIntent);
                break;
            case R.id.tv_to_get1: // type(1,分享，2，人脉认证)
                // The claim request is sent only from the dialog's confirm callback; cancel does
                // nothing. The Platform argument is 0.
                BaseDialog.showDialg(NewbieTaskActivity.this, "人脉卡从领取之日起有效期为3个月，是否领取？", "领取", "取消", new BaseDialog.SubmitClickListner() {

                    @Override
                    public void click() {
                        mPresenter.couponReceive(userId, 2, 0);
                    }

                    @Override
                    public void cancel() {


                    }
                });

                break;
            case R.id.tv_share://名片分享
                //分享 判断登陆
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    // When not logged in, it opens SMS login and shares nothing; the user must tap
                    // again after logging in.
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else {
                    // userId is read again because login may have happened after initView cached
                    // it.
                    userId = UserInfoManager.getInstance(this).getUserId();
                    share(null);
                }
                break;

            case R.id.tv_to_get2:// 分享名片 type(1,分享，2，人脉认证)
                // Same confirm flow as tv_to_get1, but claims with type 1.
                BaseDialog.showDialg(NewbieTaskActivity.this, "人脉卡从领取之日起有效期为3个月，是否领取？", "领取", "取消", new BaseDialog.SubmitClickListner() {

                    @Override
                    public void click() {
                        mPresenter.couponReceive(userId, 1, 0);
                    }

                    @Override
                    public void cancel() {


                    }
                });
                break;
        }
    }

    /**
     * The share is recorded with the server only in onComplete. onError just shows a toast, so the
     * record and the buttons stay as they were.
     */
    private void share(String content) {
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
                mPresenter.couponShare(userId);

            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // The link joins the H5 base, a SharePulse path segment carrying userId, and a share_puid
        // query holding the id read again from UserInfoManager.
        String H5Url = h5SiteUrl + "/SharePulse/" + userId + "?share_puid=" + UserInfoManager.getInstance(context).getUserId();
        // Title and subtitle come from string resources; content is whatever the caller passes,
        // which is null from the tv_share click.
        shareManager.showShare(context, content, false, H5Url, context.getResources().getString(R.string.newbie_task_share_title), "http://cdn.example/static/images/icon_share.jpg", context.getResources().getString(R.string.newbie_task_share_sub_title));

    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initView. Without it, the EventBus would keep the destroyed
        // activity registered and go on delivering events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
