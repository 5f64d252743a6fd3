/*
 * Bottom sheet of invite options: make a poster, share through one of four social platforms, or
 * copy an invite link. setUiBeforShow reads the site base address from the stored basic info JSON.
 * copyLink later joins that address with the user id, unless the constructor was given a link,
 * which then takes its place. Every button press ends in dismiss, whatever the button did.
 */
package com.fenronia.sjt.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.module.coupon.poster.PosterShareActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;

/**
 * 分享更多方式弹窗
 */
public class InviteFriendsMoreWayDialog extends BottomBaseDialog<InviteFriendsMoreWayDialog> implements View.OnClickListener {

    /**
     * Base address for the built link. It falls back to a fixed default when the basic info lacks
     * one.
     */
    String h5SiteUrl = "";//邀请链接信息
    /**
     * A non-empty value replaces the built link in copyLink.
     */
    String linkUrl="";
    public InviteFriendsMoreWayDialog(Context context,String linkUrl) {
        super(context);
        this.linkUrl = linkUrl;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_invite_friends_more_way, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_poster).setOnClickListener(this);//生成海报
        inflate.findViewById(R.id.tv_wx).setOnClickListener(this);//微信好友
        inflate.findViewById(R.id.tv_pyq).setOnClickListener(this);//朋友圈
        inflate.findViewById(R.id.tv_qq).setOnClickListener(this);//QQ好友
        inflate.findViewById(R.id.tv_qqZone).setOnClickListener(this);//QQ空间
        inflate.findViewById(R.id.tv_copy).setOnClickListener(this);//复制链接

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Each level of the parsed object is checked, so a missing rs or bdConfig yields the
        // default address.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.sample-site.example/";
        }
    }

    public void showDialog(){
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_poster://生成海报
                mContext.startActivity(new Intent(mContext, PosterShareActivity.class));
                break;
            case R.id.tv_wx://微信好友
                // The four share buttons differ only in the platform name passed to
                // CommonUtil.shareCoupon.
                CommonUtil.shareCoupon(mContext, Wechat.NAME);
                break;
            case R.id.tv_pyq://朋友圈
                CommonUtil.shareCoupon(mContext, WechatMoments.NAME);
                break;
            case R.id.tv_qq://QQ好友
                CommonUtil.shareCoupon(mContext, QQ.NAME);
                break;
            case R.id.tv_qqZone://QQ空间
                CommonUtil.shareCoupon(mContext, QZone.NAME);
                break;
            case R.id.tv_copy://复制链接
                copyLink(linkUrl);
                break;

        }

        // Runs after every case, including copy when the user has just been sent to log in.
        dismiss();
    }

    private void copyLink(String content) {
        // Logged-out users are sent to the SMS login screen and nothing is copied.
        if (!UserInfoManager.getInstance(mContext).isLogin()) {//没登录
            SmsLoginActivity.newInstance(mContext, false);
            return;
        }
        if (TextUtils.isEmpty(h5SiteUrl)) {
            h5SiteUrl = "http://m.sample-site.example/";
        }
        // Example: for user id 42, the link is the base address followed by
        // /SharePulse/42?share_puid=42.
        String url = h5SiteUrl + "/SharePulse/" + UserInfoManager.getInstance(mContext).getUserId() + "?share_puid=" + UserInfoManager.getInstance(mContext).getUserId();
        if(!TextUtils.isEmpty(content)){//传了有限制的链接
            url = content;
        }
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = null;
        // The prefix check also matches https, so both kinds are stored as a raw Uri clip;
        // anything else becomes plain text.
        if (url.startsWith("http")) {//是链接，用uri
            clip = ClipData.newRawUri("Label", Uri.parse(url));
        } else {//不是链接，用text
            clip = ClipData.newPlainText("Label", url);
        }
        // The success toast appears only when the clipboard service was found.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            ToastUtils.showBottomToast("链接复制成功");
        }
    }
}
